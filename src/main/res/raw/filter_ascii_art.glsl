#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }

// ASCII art: 8-pixel cells drawn as the glyphs . - + # by brightness.
void main() {
    vec2 p = gl_FragCoord.xy / 8.0;
    vec2 f = abs(fract(p) - 0.5);
    vec4 c = cam((floor(p) + 0.5) * 8.0 / iResolution.xy);
    float l = lum(c);
    float g = 0.0;
    if (l > 0.2) g = step(max(f.x, f.y), 0.12);
    if (l > 0.4) g = max(g, step(f.y, 0.08) * step(f.x, 0.35));
    if (l > 0.6) g = max(g, step(f.x, 0.08) * step(f.y, 0.35));
    if (l > 0.8) g = max(g, max(step(abs(f.x - 0.25), 0.06) * step(f.y, 0.35), step(abs(f.y - 0.25), 0.06) * step(f.x, 0.35)));
    gl_FragColor = vec4(c.rgb * g, 1.0);
}
