/*
 * Generates, at compile time, one registration class per title for every class marked @FTPlugin.
 * init keeps the Filer and Messager from the processing environment, and process then reads each
 * plugin's proxyTitle and ycTitle arrays. For each title it emits
 * sdk.proxy.gen.<title>_bind_plugin. Its static registerPlugin maps the title to a class name
 * under sdk.proxy.mediator, and its static registerEvents maps every @FTEvent name declared in
 * that plugin class to the annotated member's simple name. Both arrays go through identical loops,
 * so a title gives the same output whichever array lists it.
 */
package gf.roundtable;

import com.squareup.javapoet.ClassName;
import com.squareup.javapoet.JavaFile;
import com.squareup.javapoet.MethodSpec;
import com.squareup.javapoet.ParameterizedTypeName;
import com.squareup.javapoet.TypeName;
import com.squareup.javapoet.TypeSpec;

import gf.roundtable.annotation.FTEvent;
import gf.roundtable.annotation.FTPlugin;

import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.Filer;
import javax.annotation.processing.Messager;
import javax.annotation.processing.ProcessingEnvironment;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.annotation.processing.SupportedSourceVersion;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Element;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.tools.Diagnostic;

@SupportedAnnotationTypes("gf.roundtable.annotation.FTPlugin")
@SupportedSourceVersion(SourceVersion.RELEASE_7)
public class FTAnnotationProcessor extends AbstractProcessor {

    // 文件相关的辅助类
    private Filer filer;
    // 日志相关的辅助类
    private Messager mMessager;

    /**
     * Named by string, so this processor never loads PluginFactory; the generated classes call its
     * static putPluginWithTitle and putPluginWithEvents and only compile where
     * gf.roundtable.util.PluginFactory exists.
     */
    private final ClassName PLUGIN_UTILS = ClassName.get("gf.roundtable.util", "PluginFactory");

    private final ClassName map = ClassName.get("java.util", "Map");
    private final ClassName hashMap = ClassName.get("java.util", "HashMap");
    /**
     * Together with hashMap this yields the generated line "Map<String, String> params = new
     * HashMap<>()".
     */
    private final TypeName stringMap = ParameterizedTypeName.get(map, ClassName.get(String.class), ClassName.get(String.class));

    @Override
    public synchronized void init(ProcessingEnvironment processingEnv) {
        super.init(processingEnv);
        // process depends on filer and mMessager, which are only set here; the processing
        // framework calls init before any round.
        filer = processingEnv.getFiler();
        mMessager = processingEnv.getMessager();
    }

    @Override
    public boolean process(Set<? extends TypeElement> set, RoundEnvironment roundEnvironment) {

        try {

            Set<? extends Element> elementsFtPlugin = roundEnvironment.getElementsAnnotatedWith(FTPlugin.class);
            // 遍历所有被注解了@FTPlugin的元素
            for (Element element : elementsFtPlugin) {

                String[] proxyTitle = element.getAnnotation(FTPlugin.class).proxyTitle();
                String[] ycTitle = element.getAnnotation(FTPlugin.class).ycTitle();
                // The registered class name is built from the simple name only, so a plugin class
                // Foo in any package is registered as sdk.proxy.mediator.Foo.
                String simpleName = element.getSimpleName().toString();

                // Every @FTEvent element in this round; only those declared by this plugin class
                // are bound to its titles.
                Set<? extends Element> elementsFtEvents = roundEnvironment.getElementsAnnotatedWith(FTEvent.class);

                for (String title : proxyTitle) {

                    MethodSpec.Builder methodPluginBuilder = MethodSpec.methodBuilder("registerPlugin")
                            .addModifiers(Modifier.PUBLIC, Modifier.STATIC)
                            .returns(void.class);

                    MethodSpec.Builder methodEventBuilder = MethodSpec.methodBuilder("registerEvents")
                            .addModifiers(Modifier.PUBLIC, Modifier.STATIC)
                            .returns(void.class);

                    // Statements are appended in call order, so this declaration comes before
                    // every put and the final putPluginWithEvents call.
                    methodEventBuilder.addStatement("$T params = new $T<>()", stringMap, hashMap);

                    for (Element elEvent : elementsFtEvents) {

                        FTEvent event = elEvent.getAnnotation(FTEvent.class);

                        String methodName = elEvent.getSimpleName().toString();

                        // Keeps only members declared directly in this plugin class; an @FTEvent
                        // method in another class, or inherited from a superclass, is skipped.
                        if (!element.equals(elEvent.getEnclosingElement())) {
                            continue;
                        }

                        for (String eventName : event.name()) {

                            // Each name in the annotation becomes its own put: a method bar with
                            // names {"x","y"} emits params.put("x","bar") and
                            // params.put("y","bar"). If two methods share an event name, the later
                            // put wins when the generated code runs.
                            methodEventBuilder.addStatement("params.put($S,$S)", eventName, methodName);

                        }

                    }

                    // Added after all puts, so the map is complete when handed over; a plugin with
                    // no @FTEvent members still registers an empty map.
                    methodEventBuilder.addStatement("$T.putPluginWithEvents($S,params)", PLUGIN_UTILS, title);

                    methodPluginBuilder.addStatement("$T.putPluginWithTitle($S,$S)", PLUGIN_UTILS, title, "sdk.proxy.mediator." + simpleName);

                    // The title becomes part of the class name, e.g. title "abc" gives
                    // sdk.proxy.gen.abc_bind_plugin, so a title must be usable in a Java
                    // identifier.
                    TypeSpec plugin = TypeSpec.classBuilder(title + "_bind_plugin")
                            .addModifiers(Modifier.PUBLIC)
                            .addMethod(methodPluginBuilder.build())
                            .addMethod(methodEventBuilder.build())
                            .build();

                    JavaFile javaFile = JavaFile.builder("sdk.proxy.gen", plugin).build();
                    // The Filer will not create the same file twice in one compilation, so a title
                    // repeated across plugins or across both arrays throws here and lands in the
                    // catch below.
                    javaFile.writeTo(filer);

                }

                // Same generation as the proxyTitle loop, applied to the ycTitle array.
                for (String title : ycTitle) {

                    MethodSpec.Builder methodPluginBuilder = MethodSpec.methodBuilder("registerPlugin")
                            .addModifiers(Modifier.PUBLIC, Modifier.STATIC)
                            .returns(void.class);

                    MethodSpec.Builder methodEventBuilder = MethodSpec.methodBuilder("registerEvents")
                            .addModifiers(Modifier.PUBLIC, Modifier.STATIC)
                            .returns(void.class);

                    methodEventBuilder.addStatement("$T params = new $T<>()", stringMap, hashMap);

                    for (Element elEvent : elementsFtEvents) {

                        FTEvent event = elEvent.getAnnotation(FTEvent.class);

                        String methodName = elEvent.getSimpleName().toString();

                        if (!element.equals(elEvent.getEnclosingElement())) {
                            continue;
                        }

                        for (String eventName : event.name()) {

                            methodEventBuilder.addStatement("params.put($S,$S)", eventName, methodName);

                        }

                    }

                    methodEventBuilder.addStatement("$T.putPluginWithEvents($S,params)", PLUGIN_UTILS, title);

                    methodPluginBuilder.addStatement("$T.putPluginWithTitle($S,$S)", PLUGIN_UTILS, title, "sdk.proxy.mediator." + simpleName);

                    TypeSpec plugin = TypeSpec.classBuilder(title + "_bind_plugin")
                            .addModifiers(Modifier.PUBLIC)
                            .addMethod(methodPluginBuilder.build())
                            .addMethod(methodEventBuilder.build())
                            .build();

                    JavaFile javaFile = JavaFile.builder("sdk.proxy.gen", plugin).build();
                    javaFile.writeTo(filer);

                }

            }

        }catch(Exception e){

            // One failure ends the whole round: remaining titles and plugins are skipped. It is
            // reported as an ERROR so the build fails, and the text is the same whatever the
            // exception.
            mMessager.printMessage(Diagnostic.Kind.ERROR, "file is exits");

        }

        // Returning true claims @FTPlugin, so later processors are not offered it.
        return true;
    }

}
