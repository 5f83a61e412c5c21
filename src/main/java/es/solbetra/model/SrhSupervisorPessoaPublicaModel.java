package es.solbetra.model;

import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;

public class SrhSupervisorPessoaPublicaModel {
	private SrhPessoaPublicaModel supervisor;
	private SrhPessoaPublicaModel subordinado;
	private EntidadeModel entidade;

	public void setSubordinado(SrhPessoaPublicaModel subordinado) {
		this.subordinado = subordinado;
	}

	public void setSupervisor(SrhPessoaPublicaModel supervisor) {
		this.supervisor = supervisor;
	}

	public SrhPessoaPublicaModel getSupervisor() {
		return supervisor;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}
}
