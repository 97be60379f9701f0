#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }
float hash(vec2 p) { return fract(sin(dot(p, vec2(127.1, 311.7))) * 43758.5453); }

// EM interference: torn, jittering lines, snow and scan lines like a disturbed TV.
void main() {
    vec2 uv = gl_FragCoord.xy / iResolution.xy;
    float t = iGlobalTime;
    float torn = step(0.9, hash(vec2(floor(uv.y * 40.0), floor(t * 8.0))));
    uv.x += torn * 0.05 * sin(t * 30.0) + sin(uv.y * 300.0 + t * 50.0) * 0.002;
    float snow = hash(gl_FragCoord.xy + fract(t) * 100.0);
    vec3 c = mix(cam(uv).rgb, vec3(snow), 0.15);
    gl_FragColor = vec4(c * (0.9 + 0.1 * sin(gl_FragCoord.y * 2.0)), 1.0);
}
