package es.solbetra.controlador.lancamentorra;

import es.base.TpActionType;

public class RraPensaoAlimenticiaModelView {
	private TpActionType tpAction;
	private Integer nrAnoInicio;
	private Integer nrMesInicio;
	private Integer nrAnoFim;
	private Integer nrMesFim;
	private Object cpf;
	private Object valorString;
	private Integer idTemporarioParaValidarLista;
	private boolean deveValidarRegistro;
	private Integer codPessoa;

	public void setIdTemporarioParaValidarLista(Integer idTemporarioParaValidarLista) {
		this.idTemporarioParaValidarLista = idTemporarioParaValidarLista;
	}

	public TpActionType getTpAction() {
		return tpAction;
	}

	public Integer getNrAnoInicio() {
		return nrAnoInicio;
	}

	public Integer getNrMesInicio() {
		return nrMesInicio;
	}

	public Integer getNrAnoFim() {
		return nrAnoFim;
	}

	public Integer getNrMesFim() {
		return nrMesFim;
	}

	public Object getCpf() {
		return cpf;
	}

	public Object getValorString() {
		return valorString;
	}

	public Integer getIdTemporarioParaValidarLista() {
		return idTemporarioParaValidarLista;
	}

	public boolean isDeveValidarRegistro() {
		return deveValidarRegistro;
	}

	public Integer getCodPessoa() {
		return codPessoa;
	}
}
