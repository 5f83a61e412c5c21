package es.solbetra.model.pessoa.publica;

import es.solbetra.model.SrhCargoModel;
import java.sql.Timestamp;

public class SrhPessoaPublicaCargoModel {
	private SrhCargoModel cargo;
	private Timestamp dtAlteracaoCargo;
	private Object pessoaPublica;

	public SrhCargoModel getCargo() {
		return cargo;
	}

	public Timestamp getDtAlteracaoCargo() {
		return dtAlteracaoCargo;
	}

	public void setDtAlteracaoCargo(Timestamp dtAlteracaoCargo) {
		this.dtAlteracaoCargo = dtAlteracaoCargo;
	}

	public void setCargo(SrhCargoModel cargo) {
		this.cargo = cargo;
	}

	public void setPessoaPublica(Object pessoaPublica) {
		this.pessoaPublica = pessoaPublica;
	}
}
