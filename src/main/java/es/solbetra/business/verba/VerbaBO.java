package es.solbetra.business.verba;

import es.common.dao.DaoBase;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import es.solbetra.types.TpCalculoType;
import java.util.List;

public class VerbaBO {
	public List<VerbaPessoaPublicaModelView> getVerbasJovemAprendizAsModelView(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public VerbaBO(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public void redefinirVerbasNaoCalcularSemControlarTranasacao(List list, SrhPessoaPublicaModel srhPessoaPublicaModel, TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public List<VerbaPessoaPublicaModelView> getVerbasLicenciadoAsModelView(Object valor) {
		throw new UnsupportedOperationException("GAP");
	}
}
