#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }

// Noise warp: the picture wobbles under layered moving waves.
void main() {
    vec2 uv = gl_FragCoord.xy / iResolution.xy;
    float t = iGlobalTime;
    vec2 w = vec2(sin(uv.y * 12.0 + t * 1.3) + sin(uv.y * 27.0 - t * 2.1),
                  cos(uv.x * 10.0 - t * 1.7) + cos(uv.x * 23.0 + t)) * 0.008;
    gl_FragColor = cam(uv + w);
}
