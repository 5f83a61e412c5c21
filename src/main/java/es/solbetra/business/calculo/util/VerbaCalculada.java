package es.solbetra.business.calculo.util;

import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.business.calculo.function.util.Parametro;
import es.solbetra.model.SrhVerbaModel;
import java.math.BigDecimal;
import java.util.List;

public class VerbaCalculada {
	private SrhVerbaModel verba;
	private List<Parametro> parametrosPropagados;
	private List<MatriculaCalc> matriculasAtribuicao;
	private BigDecimal valor;

	public SrhVerbaModel getVerba() {
		return verba;
	}

	public List<Parametro> getParametrosPropagados() {
		return parametrosPropagados;
	}

	public List<MatriculaCalc> getMatriculasAtribuicao() {
		return matriculasAtribuicao;
	}

	public BigDecimal getValor() {
		return valor;
	}
}
