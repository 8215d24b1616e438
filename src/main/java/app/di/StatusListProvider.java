/*
 * Supplies a new DownloadRunner on each get() call by pulling one value from each of nine
 * providers and passing them to its constructor in a fixed order. One constructor takes ready-made
 * providers. The other builds them from an app graph: fixed values become instance nodes, and the
 * repository, cache, thumbnail-cache and config nodes come from factories wrapped with
 * CachedNode.wrap. What each provider must return is set by the cast at its position in get().
 */
package app.di;

import android.content.Context;

import java.util.concurrent.Executor;

import app.cache.CacheSource;
import app.cache.MainCacheSource;
import app.cache.ThumbnailCacheSource;
import app.config.Settings;
import app.core.Registry;
import app.defaults.DefaultNodes;
import app.graph.AppGraph;
import app.graph.CacheFactory;
import app.graph.CachedNode;
import app.graph.ConfigFactory;
import app.graph.InstanceNode;
import app.graph.Node;
import app.graph.RepositoryFactory;
import app.graph.ThumbnailCacheFactory;
import app.inject.ValueProvider;
import app.store.FileStore;
import app.store.StoreMonitor;
import app.sync.AccessGuard;

public final class StatusListProvider implements ValueProvider {
   public final Object appContextProvider;
   public final Object cacheKeyProvider;
   public final Object cacheProvider;
   public final Object configProvider;
   public final Object contextProvider;
   public final Object repositoryProvider;
   public final ValueProvider selfProvider;
   public final Object settingsProvider;
   public final Object thumbnailCacheProvider;

   // The two cache sources always use their shared default instances here.
   public StatusListProvider(ValueProvider contextProvider, ValueProvider selfProvider, ValueProvider appContextProvider, ValueProvider settingsProvider, ValueProvider cacheKeyProvider, ValueProvider repositoryProvider, ValueProvider configProvider) {
      MainCacheSource mainCache = MainCacheSource.Holder.INSTANCE;
      ThumbnailCacheSource thumbnailCache = ThumbnailCacheSource.Holder.INSTANCE;
      this.contextProvider = contextProvider;
      this.selfProvider = selfProvider;
      this.appContextProvider = appContextProvider;
      this.settingsProvider = settingsProvider;
      this.cacheKeyProvider = cacheKeyProvider;
      this.repositoryProvider = repositoryProvider;
      this.cacheProvider = mainCache;
      this.thumbnailCacheProvider = thumbnailCache;
      this.configProvider = configProvider;
   }

   /**
    * Builds the provider graph in dependency order, because later factories take earlier nodes as
    * inputs.
    */
   public StatusListProvider(AppGraph component, Context context, String cacheKey, Settings settings) {
      this.selfProvider = this;
      this.contextProvider = component;
      this.appContextProvider = InstanceNode.of(context);
      this.settingsProvider = InstanceNode.of(settings);
      this.cacheKeyProvider = InstanceNode.of(cacheKey);
      // The provider variable is reused: it holds the repository node here, then the
      // thumbnail-cache node that ConfigFactory receives, and finally the config node.
      Object provider = CachedNode.wrap(new RepositoryFactory(component.repositorySource, 8));
      this.repositoryProvider = provider;
      Object cache = CachedNode.wrap(new CacheFactory(component.cacheSource, 2));
      this.cacheProvider = cache;
      // The thumbnail factory takes the context, repository and cache nodes, so those must be
      // assigned before this line.
      provider = CachedNode.wrap(new ThumbnailCacheFactory((Node)this.appContextProvider, component.thumbnailSource, component.thumbnailInstance, (Node)provider, (Node)cache, DefaultNodes.THUMBNAIL, 1));
      this.thumbnailCacheProvider = provider;
      // The config factory takes the thumbnail-cache node together with the context, settings,
      // key, repository and cache nodes, so it has to be built last.
      provider = CachedNode.wrap(new ConfigFactory((Node)this.appContextProvider, (Node)this.settingsProvider, (Node)this.cacheKeyProvider, (Node)provider, (Node)this.repositoryProvider, (Node)this.cacheProvider, component.rootNode, component.configSource, component.configExtraSource));
      this.configProvider = provider;
   }

   @Override
   public Object get() {
      // Every call creates a fresh runner and calls get() on each provider at that moment; no
      // runner is kept between calls.
      return new DownloadRunner((Context)((ValueProvider)this.contextProvider).get(), (Registry)this.selfProvider.get(), (FileStore)((ValueProvider)this.appContextProvider).get(), (ItemListener)((ValueProvider)this.settingsProvider).get(), (Executor)((ValueProvider)this.cacheKeyProvider).get(), (AccessGuard)((ValueProvider)this.repositoryProvider).get(), (CacheSource)((ValueProvider)this.cacheProvider).get(), (CacheSource)((ValueProvider)this.thumbnailCacheProvider).get(), (StoreMonitor)((ValueProvider)this.configProvider).get());
   }
}
