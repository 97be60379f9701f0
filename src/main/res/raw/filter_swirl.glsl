#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }

// Swirl: the middle of the picture twisted round the centre.
void main() {
    vec2 c = gl_FragCoord.xy - 0.5 * iResolution.xy;
    float radius = 0.4 * min(iResolution.x, iResolution.y);
    float r = length(c);
    if (r < radius) {
        float a = (radius - r) / radius;
        a = a * a * 3.0;
        c = vec2(c.x * cos(a) - c.y * sin(a), c.x * sin(a) + c.y * cos(a));
    }
    gl_FragColor = cam(c / iResolution.xy + 0.5);
}
