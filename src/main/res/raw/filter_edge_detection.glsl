#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }

// Edge detection: the Sobel edges, white on black.
void main() {
    vec2 uv = gl_FragCoord.xy / iResolution.xy;
    vec2 d = 1.0 / iResolution.xy;
    float tl = lum(cam(uv + vec2(-d.x, d.y)));
    float t = lum(cam(uv + vec2(0.0, d.y)));
    float tr = lum(cam(uv + d));
    float l = lum(cam(uv - vec2(d.x, 0.0)));
    float r = lum(cam(uv + vec2(d.x, 0.0)));
    float bl = lum(cam(uv - d));
    float b = lum(cam(uv - vec2(0.0, d.y)));
    float br = lum(cam(uv + vec2(d.x, -d.y)));
    float gx = tr + 2.0 * r + br - tl - 2.0 * l - bl;
    float gy = tl + 2.0 * t + tr - bl - 2.0 * b - br;
    gl_FragColor = vec4(vec3(length(vec2(gx, gy))), 1.0);
}
