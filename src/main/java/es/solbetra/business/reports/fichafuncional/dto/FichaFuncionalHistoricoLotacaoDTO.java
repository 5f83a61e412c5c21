package es.solbetra.business.reports.fichafuncional.dto;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaLocalExercicioModel;

public class FichaFuncionalHistoricoLotacaoDTO {
	public FichaFuncionalHistoricoLotacaoDTO(SrhPessoaPublicaLocalExercicioModel srhPessoaPublicaLocalExercicioModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
