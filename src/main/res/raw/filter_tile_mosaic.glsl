#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }

// Tile mosaic: 24-pixel one-colour tiles set in light grout.
void main() {
    vec2 p = gl_FragCoord.xy / 24.0;
    vec2 f = fract(p);
    vec3 c = cam((floor(p) + 0.5) * 24.0 / iResolution.xy).rgb;
    gl_FragColor = vec4(mix(vec3(0.85), c, step(0.08, f.x) * step(0.08, f.y)), 1.0);
}
