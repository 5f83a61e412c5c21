package es.solbetra.business.calculo.util.lei152702025;

import es.solbetra.business.calculo.vo.impostorenda.ImpostoRendaPessoaFisicaVO;
import es.solbetra.model.SrhCompetenciaModel;
import java.math.BigDecimal;

public class ImpostoRendaPessoaFisicaLei152702025 {
	public static BigDecimal calcularDeducao(BigDecimal bigDecimal, ImpostoRendaPessoaFisicaVO impostoRendaPessoaFisicaVO, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public static boolean ehIsentoLei152702025(BigDecimal bigDecimal, ImpostoRendaPessoaFisicaVO impostoRendaPessoaFisicaVO, SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}
}
