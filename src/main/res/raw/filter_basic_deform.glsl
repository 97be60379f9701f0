#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }

// Basic deform: the middle of the picture swells and shrinks in turn.
void main() {
    vec2 uv = gl_FragCoord.xy / iResolution.xy;
    vec2 c = uv - 0.5;
    float k = 1.0 + 0.4 * sin(iGlobalTime) * (1.0 - smoothstep(0.0, 0.5, length(c)));
    gl_FragColor = cam(0.5 + c / k);
}
