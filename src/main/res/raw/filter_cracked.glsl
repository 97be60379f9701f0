#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }
float hash(vec2 p) { return fract(sin(dot(p, vec2(127.1, 311.7))) * 43758.5453); }

// Cracked: broken glass, each shard shifted a little, black cracks between them.
void main() {
    vec2 uv = gl_FragCoord.xy / iResolution.xy;
    vec2 p = gl_FragCoord.xy / 80.0;
    vec2 cell = floor(p);
    vec2 shard = cell;
    float d1 = 8.0;
    float d2 = 8.0;
    for (int j = -1; j <= 1; j++) {
        for (int i = -1; i <= 1; i++) {
            vec2 c = cell + vec2(float(i), float(j));
            float d = distance(p, c + vec2(hash(c), hash(c + 17.0)));
            if (d < d1) {
                d2 = d1;
                d1 = d;
                shard = c;
            } else if (d < d2) {
                d2 = d;
            }
        }
    }
    vec2 shift = (vec2(hash(shard + 3.0), hash(shard + 5.0)) - 0.5) * 0.02;
    gl_FragColor = mix(vec4(0.0, 0.0, 0.0, 1.0), cam(uv + shift), smoothstep(0.0, 0.05, d2 - d1));
}
