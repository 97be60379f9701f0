#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }

// Polygonization: flat-coloured 40-pixel triangles with dark outlines.
void main() {
    vec2 p = gl_FragCoord.xy / 40.0;
    vec2 f = fract(p);
    vec2 centre = floor(p) + (f.y > f.x ? vec2(1.0 / 3.0, 2.0 / 3.0) : vec2(2.0 / 3.0, 1.0 / 3.0));
    float edge = min(min(min(f.x, f.y), min(1.0 - f.x, 1.0 - f.y)), abs(f.x - f.y) * 0.7071);
    gl_FragColor = mix(vec4(0.0, 0.0, 0.0, 1.0), cam(centre * 40.0 / iResolution.xy), smoothstep(0.0, 0.04, edge));
}
