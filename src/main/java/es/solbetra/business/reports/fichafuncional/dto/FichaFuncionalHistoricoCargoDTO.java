package es.solbetra.business.reports.fichafuncional.dto;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaCargoModel;

public class FichaFuncionalHistoricoCargoDTO {
	public FichaFuncionalHistoricoCargoDTO(SrhPessoaPublicaCargoModel srhPessoaPublicaCargoModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
