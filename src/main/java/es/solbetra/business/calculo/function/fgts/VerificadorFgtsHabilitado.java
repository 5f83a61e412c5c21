package es.solbetra.business.calculo.function.fgts;

import es.solbetra.business.calculo.function.bean.MatriculaCalc;
import es.solbetra.types.TpSimNaoType;

/**
 * Decides whether a matrícula has FGTS.
 */
public class VerificadorFgtsHabilitado {
	public boolean habilitado(MatriculaCalc matriculaCalc) {
		// A matrícula tem FGTS quando o cadastro diz (TemFgts=SIM); sem a marcação, quando há data
		// de opção pelo FGTS.
		if (matriculaCalc == null || matriculaCalc.getPessoaPublica() == null) {
			// A missing matrícula or pessoa pública counts as having no FGTS.
			return false;
		}
		TpSimNaoType temFgts = matriculaCalc.getPessoaPublica().getTemFgts();
		if (temFgts != null) {
			// An explicit mark wins: with NAO the result is false even when an option date exists.
			return TpSimNaoType.SIM.equals(temFgts);
		}
		return matriculaCalc.getPessoaPublica().getDtOpcaoFGTS() != null;
	}

	public String mensagemDesabilitado(MatriculaCalc matriculaCalc) {
		return "Matrícula " + (matriculaCalc == null ? "" : matriculaCalc.getPessoaPublica().getMatricula()) + " sem FGTS (não optante)";
	}
}
