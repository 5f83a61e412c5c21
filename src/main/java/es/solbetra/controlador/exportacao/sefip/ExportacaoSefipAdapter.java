/*
 * Turns stored SEFIP remittances into the view models used by the list screen, one per entity, in
 * the order given. It keeps a DaoBase and returns it through getDaoBase; the conversion itself
 * does not use it.
 */
package es.solbetra.controlador.exportacao.sefip;

import es.common.dao.DaoBase;
import es.solbetra.controlador.exportacao.sefip.modelview.RemessaModelView;
import es.solbetra.model.exportacao.sefip.SrhRemessaSefipModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Converte as remessas SEFIP gravadas nas linhas da listagem, na ordem recebida.
 */
public class ExportacaoSefipAdapter {
	private DaoBase daoBase;

	public ExportacaoSefipAdapter(DaoBase daoBase) {
		this.daoBase = daoBase;
	}

	public List<RemessaModelView> deEntidadeParaMV(List<SrhRemessaSefipModel> remessas) {
		List<RemessaModelView> modelViews = new ArrayList<RemessaModelView>();
		// A null input gives an empty list, so callers never receive null.
		if (remessas == null) {
			return modelViews;
		}
		for (SrhRemessaSefipModel remessa : remessas) {
			modelViews.add(new RemessaModelView(remessa));
		}
		return modelViews;
	}

	public DaoBase getDaoBase() {
		return daoBase;
	}
}
