#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }

// Legofied: 16-pixel plastic bricks, each with a round stud.
void main() {
    vec2 p = gl_FragCoord.xy / 16.0;
    vec2 f = fract(p) - 0.5;
    vec3 c = cam((floor(p) + 0.5) * 16.0 / iResolution.xy).rgb;
    float stud = smoothstep(0.32, 0.28, length(f));
    c *= 1.0 + stud * (f.y - f.x) * 0.6;
    c *= 0.85 + 0.15 * step(max(abs(f.x), abs(f.y)), 0.45);
    gl_FragColor = vec4(c, 1.0);
}
