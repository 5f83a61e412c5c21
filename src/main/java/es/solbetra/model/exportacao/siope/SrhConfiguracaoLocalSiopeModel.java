package es.solbetra.model.exportacao.siope;

import es.model.scp55.model.Scp55LocalExercicioModel;
import es.model.sgpm.model.EntidadeModel;

public class SrhConfiguracaoLocalSiopeModel {
	private Scp55LocalExercicioModel localExercicio;
	private Object codigoLocalSiope;
	private String descricaoLocalSiope;
	private EntidadeModel entidade;

	public Scp55LocalExercicioModel getLocalExercicio() {
		return localExercicio;
	}

	public Object getCodigoLocalSiope() {
		return codigoLocalSiope;
	}

	public String getDescricaoLocalSiope() {
		return descricaoLocalSiope;
	}

	public void setLocalExercicio(Scp55LocalExercicioModel localExercicio) {
		this.localExercicio = localExercicio;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setCodigoLocalSiope(Object codigoLocalSiope) {
		this.codigoLocalSiope = codigoLocalSiope;
	}

	public void setDescricaoLocalSiope(String descricaoLocalSiope) {
		this.descricaoLocalSiope = descricaoLocalSiope;
	}
}
