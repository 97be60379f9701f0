#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }

// Triangles mosaic: 16-pixel triangles, each of one colour.
void main() {
    vec2 p = gl_FragCoord.xy / 16.0;
    vec2 f = fract(p);
    vec2 centre = floor(p) + (f.y > f.x ? vec2(1.0 / 3.0, 2.0 / 3.0) : vec2(2.0 / 3.0, 1.0 / 3.0));
    gl_FragColor = cam(centre * 16.0 / iResolution.xy);
}
