#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }

// Mapping: the picture mapped onto the wall of a tunnel moving forward.
void main() {
    vec2 c = (gl_FragCoord.xy - 0.5 * iResolution.xy) / iResolution.y;
    float r = length(c);
    float a = atan(c.y, c.x) / 6.2832 + 0.5;
    vec2 p = fract(vec2(a, 0.2 / max(r, 0.01) + iGlobalTime * 0.2));
    gl_FragColor = cam(p) * min(r * 3.0, 1.0);
}
