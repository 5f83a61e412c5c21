package es.solbetra.controlador.tabelas.grupopessoaspublicas.bo;

import es.common.dao.DaoBase;
import es.solbetra.model.SrhGrupoPessoaPublicaModel;
import es.solbetra.types.TipoPessoaPublicaType;
import java.util.List;

public class GrupoPessoaPublicaBO {
	public GrupoPessoaPublicaBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhGrupoPessoaPublicaModel> getListSrhGrupoPessoaPublicaModel(TipoPessoaPublicaType tipoPessoaPublicaType) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<SrhGrupoPessoaPublicaModel> getListSrhGrupoPessoaPublicaModel() {
		throw new UnsupportedOperationException("GAP");
	}
}
