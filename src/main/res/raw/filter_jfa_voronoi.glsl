#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }
uniform sampler2D iChannel1;
float hash(vec2 p) { return fract(sin(dot(p, vec2(127.1, 311.7))) * 43758.5453); }

// JFA Voronoi: one-colour Voronoi cells round points jittered by the noise image (iChannel1).
void main() {
    vec2 p = gl_FragCoord.xy / 40.0;
    vec2 cell = floor(p);
    vec2 site = p;
    float best = 8.0;
    for (int j = -1; j <= 1; j++) {
        for (int i = -1; i <= 1; i++) {
            vec2 c = cell + vec2(float(i), float(j));
            vec2 s = c + fract(texture2D(iChannel1, fract(c / 16.0)).rg + vec2(hash(c), hash(c + 7.0)));
            float d = distance(p, s);
            if (d < best) {
                best = d;
                site = s;
            }
        }
    }
    gl_FragColor = cam(site * 40.0 / iResolution.xy);
}
