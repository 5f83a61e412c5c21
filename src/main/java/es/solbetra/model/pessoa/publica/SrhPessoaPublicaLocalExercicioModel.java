package es.solbetra.model.pessoa.publica;

import es.model.scp55.model.Scp55LocalExercicioModel;
import java.util.Date;

public class SrhPessoaPublicaLocalExercicioModel {
	private Date dtAlteracao;
	private Scp55LocalExercicioModel localExercicio;
	private Object pessoaPublica;

	public Date getDtAlteracao() {
		return dtAlteracao;
	}

	public void setLocalExercicio(Scp55LocalExercicioModel localExercicio) {
		this.localExercicio = localExercicio;
	}

	public void setPessoaPublica(Object pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}

	public Scp55LocalExercicioModel getLocalExercicio() {
		return localExercicio;
	}

	public void setDtAlteracao(Date dtAlteracao) {
		this.dtAlteracao = dtAlteracao;
	}
}
