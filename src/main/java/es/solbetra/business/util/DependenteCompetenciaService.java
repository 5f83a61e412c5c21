package es.solbetra.business.util;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.pessoa.SrhPessoaFamiliaModel;

public class DependenteCompetenciaService {
	public static boolean ehDependenteAtivoNaCompetencia(SrhPessoaFamiliaModel srhPessoaFamiliaModel, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
