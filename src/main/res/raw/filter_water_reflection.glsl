#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }

// Water reflection: the upper half, mirrored below it in rippling blue water.
void main() {
    vec2 uv = gl_FragCoord.xy / iResolution.xy;
    if (uv.y > 0.5) {
        gl_FragColor = cam(uv);
        return;
    }
    float ripple = sin(uv.y * 60.0 + iGlobalTime * 3.0) * 0.01;
    gl_FragColor = cam(vec2(uv.x + ripple, 1.0 - uv.y)) * vec4(0.7, 0.8, 1.0, 1.0);
}
