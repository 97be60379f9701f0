#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }

// Money: a banknote engraving, green ink lines thicker where the picture is darker.
void main() {
    vec2 uv = gl_FragCoord.xy / iResolution.xy;
    vec2 p = gl_FragCoord.xy;
    float lines = sin((p.x + p.y * 0.5) * 0.8 + sin(p.y * 0.05) * 4.0) * 0.5 + 0.5;
    float ink = step(lum(cam(uv)), lines);
    gl_FragColor = vec4(mix(vec3(0.85, 0.92, 0.8), vec3(0.1, 0.35, 0.2), ink), 1.0);
}
