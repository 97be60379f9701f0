#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }

// Lichtenstein-esque: comic print, flat colours in halftone dots on paper.
void main() {
    vec2 p = gl_FragCoord.xy / 8.0;
    vec2 f = fract(p) - 0.5;
    vec4 c = cam((floor(p) + 0.5) * 8.0 / iResolution.xy);
    vec3 poster = floor(c.rgb * 3.0 + 0.5) / 3.0;
    float dotted = step(length(f), 0.55 * sqrt(1.0 - lum(c)));
    gl_FragColor = vec4(mix(vec3(1.0, 0.97, 0.85), poster, dotted), 1.0);
}
