package es.solbetra.business.calculo;

import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhVerbaModel;
import es.solbetra.types.TpCalculoType;
import java.util.List;

public class VerbasPorTipoFuncaoBO {
	public static List<SrhVerbaModel> obterVerbasPorTipoFuncao(CalculoDAO calculoDAO, SrhCompetenciaModel srhCompetenciaModel, TpCalculoType tpCalculoType, String texto1, String texto2) {
		throw new UnsupportedOperationException("GAP");
	}

	public static List<SrhVerbaModel> obterVerbasPorTipoFuncao(CalculoDAO calculoDAO, SrhCompetenciaModel srhCompetenciaModel, TpCalculoType tpCalculoType, String texto1, String texto2, boolean indicador) {
		throw new UnsupportedOperationException("GAP");
	}
}
