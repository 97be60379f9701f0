#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }

// Crosshatch: pen hatching, more crossing lines where the picture is darker.
void main() {
    vec2 uv = gl_FragCoord.xy / iResolution.xy;
    float l = lum(cam(uv));
    vec2 p = gl_FragCoord.xy;
    float ink = 0.0;
    if (l < 0.8 && mod(p.x + p.y, 10.0) < 1.0) ink = 1.0;
    if (l < 0.6 && mod(p.x - p.y, 10.0) < 1.0) ink = 1.0;
    if (l < 0.4 && mod(p.x + p.y - 5.0, 10.0) < 1.0) ink = 1.0;
    if (l < 0.2 && mod(p.x - p.y - 5.0, 10.0) < 1.0) ink = 1.0;
    gl_FragColor = vec4(vec3(1.0 - ink), 1.0);
}
