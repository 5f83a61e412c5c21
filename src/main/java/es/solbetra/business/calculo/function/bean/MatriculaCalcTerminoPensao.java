/*
 * Extends MatriculaCalc with the pension-ending record. The constructor accepts only a
 * SrhPensionistaModel and passes it up as the person, so getPessoaPublica on this type returns
 * that pensionista.
 */
package es.solbetra.business.calculo.function.bean;

import es.solbetra.model.SrhVerbaModel;
import es.solbetra.model.lancamento.SrhTerminoPensaoModel;
import es.solbetra.model.pessoa.publica.pensionista.SrhPensionistaModel;

import java.util.List;

/**
 * Matrícula de pensionista calculada no término da pensão.
 */
public class MatriculaCalcTerminoPensao extends MatriculaCalc {
	private SrhTerminoPensaoModel terminoPensao;

	public MatriculaCalcTerminoPensao(SrhPensionistaModel pensionista, List<SrhVerbaModel> verbasPessoaPublica, SrhTerminoPensaoModel terminoPensao) {
		super(pensionista, verbasPessoaPublica);
		this.terminoPensao = terminoPensao;
	}

	public SrhTerminoPensaoModel getTerminoPensao() {
		return terminoPensao;
	}
}
