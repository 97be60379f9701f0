#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }

// Casting: the picture as embossed cast bronze.
void main() {
    vec2 uv = gl_FragCoord.xy / iResolution.xy;
    vec2 d = 1.0 / iResolution.xy;
    float e = lum(cam(uv - d)) - lum(cam(uv + d));
    vec3 bronze = vec3(0.8, 0.5, 0.25) * (0.4 + 0.8 * lum(cam(uv))) + e * 0.8;
    gl_FragColor = vec4(clamp(bronze, 0.0, 1.0), 1.0);
}
