package es.solbetra.business;

import es.common.dao.DaoBase;
import es.model.slc.types.TpCalculoImpostoRendaType;

public class AtualizarTipoCalculoImpostoRendaPorPessoaFisica {
	public AtualizarTipoCalculoImpostoRendaPorPessoaFisica(DaoBase daoBase) {
		throw new UnsupportedOperationException("GAP");
	}

	public void processar(Integer numero, TpCalculoImpostoRendaType tpCalculoImpostoRendaType) {
		throw new UnsupportedOperationException("GAP");
	}
}
