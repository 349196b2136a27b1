/*
 * Supplies a ContentPathDataDAOImpl through a raw Provider; get() builds a new instance with the
 * no-argument constructor on every call, so this class shares no instance between callers.
 */
package pch.apps.pchslots.dagger.modules;

import javax.inject.Provider;

import pch.apps.pchslots.persistence.dao.content_path_data.ContentPathDataDAOImpl;

public final class PersistenceModule_ProvideContentPathDataDAOFactory implements Provider {
  public final PersistenceModule module;
  public PersistenceModule_ProvideContentPathDataDAOFactory(PersistenceModule module) {
    this.module = module;
  }

  @Override
  public final Object get() {
    return new ContentPathDataDAOImpl();
  }
}
