/*
 * Bundles several unrelated callbacks in one stateless class: reading a flag value, running an
 * Action delivered as a result, and turning ChaCha20-Poly1305 parameters into a serialized key
 * template. Serialization fixes the type URL and the default key format, and only the variant
 * changes, by choosing the output prefix. A static initializer fills four attribute id arrays and
 * creates the shared instances and helpers before any of them is used.
 */
package crypto.chacha20poly1305;

import actions.Action;

import config.FlagRegistry;
import config.FlagValueSupplier;
import config.Flags;

import core.ChaChaKeyFormat;
import core.ChaChaParameters;
import core.ChaChaSerialization;
import core.ChaChaVariant;
import core.KeyParameters;
import core.KeyTemplateBuilder;
import core.KeyTemplateProto;
import core.OutputPrefix;
import core.ParametersSerializationFunction;
import core.ParametersSerializerEntry;
import core.ProtoParameters;
import core.SerializedParameters;
import core.TargetVisitor;
import core.VisitTarget;

import java.security.GeneralSecurityException;

import measurement.FlagsHolder;
import measurement.ParametersHelper;
import measurement.SerializationHelper;

import statussaver.saveit.videodownloader.downloadwhatsappstatus.R;

import tasks.ResultCallback;

public final class ChaCha20Poly1305KeyManager implements FlagValueSupplier, TargetVisitor, ResultCallback, ParametersSerializationFunction {
   public static final ChaCha20Poly1305KeyManager INSTANCE;
   public static final ChaCha20Poly1305KeyManager LEGACY_INSTANCE;
   public static final ChaCha20Poly1305KeyManager RAW_INSTANCE;
   public static final ChaCha20Poly1305KeyManager CRUNCHY_INSTANCE;
   public static final ParametersHelper PARAMETERS_HELPER;
   public static final SerializationHelper SERIALIZATION_HELPER;
   public static final int[] DRAWABLE_ATTRS;
   public static final int[] ID_DRAWABLE_ATTRS;
   public static final int[] PLAYER_ATTRS;
   public static final int[] TRANSITION_ATTRS;

   /**
    * The value is looked up through FlagsHolder on every call, and this object stores none of it.
    */
   @Override
   public final Object getValue() {
      FlagRegistry registry = Flags.REGISTRY;
      return FlagsHolder.INSTANCE.get().readValue();
   }

   /**
    * The cast requires ChaChaParameters, so any other KeyParameters fails with a
    * ClassCastException before a template is built.
    */
   @Override
   public final SerializedParameters serializeParameters(KeyParameters parameters) throws GeneralSecurityException {
      ChaChaParameters chaChaParameters = (ChaChaParameters)parameters;
      ParametersSerializerEntry serializer = ChaChaSerialization.PARAMETERS_SERIALIZER;
      KeyTemplateBuilder builder = KeyTemplateProto.newBuilder();
      builder.setTypeUrl("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
      builder.setValue(ChaChaKeyFormat.getDefaultInstance().toByteString());
      // Variants map one to one onto prefixes: TINK to TINK, CRUNCHY to CRUNCHY and NO_PREFIX to
      // RAW. Any other variant throws, so a new variant needs its own branch here.
      ChaChaVariant variant = chaChaParameters.variant;
      OutputPrefix prefix;
      if (ChaChaVariant.TINK.equals(variant)) {
         prefix = OutputPrefix.TINK;
      } else if (ChaChaVariant.CRUNCHY.equals(variant)) {
         prefix = OutputPrefix.CRUNCHY;
      } else {
         if (!ChaChaVariant.NO_PREFIX.equals(variant)) {
            throw new GeneralSecurityException("Unable to serialize variant: ".concat(variant.name));
         }

         prefix = OutputPrefix.RAW;
      }

      builder.setOutputPrefix(prefix);
      // The template holds only the type URL, the default format and the prefix, so two parameters
      // with the same variant serialize to equal templates.
      return ProtoParameters.create((KeyTemplateProto)builder.build());
   }

   @Override
   public final void visit(VisitTarget target) {
   }

   /**
    * The result must be an Action. It runs at once on the calling thread, and any exception it
    * throws reaches the caller.
    */
   @Override
   public final void onResult(Object result) {
      Action action = (Action)result;
      action.run();
   }

   static {
      // Within each array an attribute's position serves as its index, so reordering entries
      // shifts every index after them.
      int[] playerAttrs = new int[]{R.attr.andexo_aspect_ratio, R.attr.andexo_loop, R.attr.andexo_mute, R.attr.andexo_play_when_ready, R.attr.andexo_resize_mode, R.attr.andexo_show_controller, R.attr.andexo_show_full_screen};
      PLAYER_ATTRS = playerAttrs;
      int[] drawableAttrs = new int[]{android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
      DRAWABLE_ATTRS = drawableAttrs;
      int[] idDrawableAttrs = new int[]{android.R.attr.id, android.R.attr.drawable};
      ID_DRAWABLE_ATTRS = idDrawableAttrs;
      int[] transitionAttrs = new int[]{android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible};
      TRANSITION_ATTRS = transitionAttrs;
      // All four instances come from the same no-argument constructor and hold no fields, so they
      // behave the same and differ only by identity.
      INSTANCE = new ChaCha20Poly1305KeyManager();
      LEGACY_INSTANCE = new ChaCha20Poly1305KeyManager();
      RAW_INSTANCE = new ChaCha20Poly1305KeyManager();
      CRUNCHY_INSTANCE = new ChaCha20Poly1305KeyManager();
      PARAMETERS_HELPER = new ParametersHelper();
      SERIALIZATION_HELPER = new SerializationHelper();
   }
}
