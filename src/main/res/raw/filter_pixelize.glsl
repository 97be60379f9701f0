#extension GL_OES_EGL_image_external : require
precision mediump float;
uniform samplerExternalOES iChannel0;
uniform vec3 iResolution;
uniform float iGlobalTime;
// The camera at screen point p (0..1, y up): the back camera's landscape frame turned upright.
vec4 cam(vec2 p) { return texture2D(iChannel0, vec2(1.0 - p.y, 1.0 - p.x)); }
float lum(vec4 c) { return dot(c.rgb, vec3(0.299, 0.587, 0.114)); }

// Pixelize: 16-pixel squares, each of one colour.
void main() {
    gl_FragColor = cam((floor(gl_FragCoord.xy / 16.0) + 0.5) * 16.0 / iResolution.xy);
}
