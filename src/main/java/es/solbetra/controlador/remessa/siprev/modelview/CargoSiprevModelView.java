package es.solbetra.controlador.remessa.siprev.modelview;

import es.solbetra.model.SrhCargoSiprevModel;

public class CargoSiprevModelView {
	private String nmCargo;
	private Integer idCargoSiprev;
	private String nrCargo;
	private Object tpCargo;
	private Object aposentadoriaEspecial;
	private Object dedicacaoExclusiva;
	private Object tecnicoCientifico;
	private Object tpContagemEspecial;
	private Object tpCargoAcumulacao;
	private Object nomeCarreira;
	private Object dtCriacaoCarreira;
	private Object codOrigemCarreira;
	private Object tipoAtoCriacao;
	private Object numeroAtoCriacao;
	private Object anoAtoCriacao;
	private Object dtPublicacaoAtoCriacao;
	private Object dtInicioVigenciaAtoCriacao;
	private Object resumoEmentaAtoCriacao;
	private Object ementaAtoCriacao;
	private Object tipoAtoRemuneracao;
	private Object numeroAtoRemuneracao;
	private Object anoAtoRemuneracao;
	private Object dtPublicacaAtoRemuneracao;
	private Object dtInicioVigenciaAtoRemuneracao;
	private Object resumoEmentaAtoRemuneracao;
	private Object ementaAtoRemuneracao;
	private Object idCargoOrigem;
	private Integer codEntidadeOrigem;
	private String nmEntidadeOrigem;

	public String getNmCargo() {
		return nmCargo;
	}

	public CargoSiprevModelView(SrhCargoSiprevModel srhCargoSiprevModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setIdCargoSiprev(Integer idCargoSiprev) {
		this.idCargoSiprev = idCargoSiprev;
	}

	public void setNmCargo(String nmCargo) {
		this.nmCargo = nmCargo;
	}

	public void setNrCargo(String nrCargo) {
		this.nrCargo = nrCargo;
	}

	public void setIdCargoOrigem(Object idCargoOrigem) {
		this.idCargoOrigem = idCargoOrigem;
	}

	public CargoSiprevModelView() {
	}

	public Integer getIdCargoSiprev() {
		return idCargoSiprev;
	}

	public String getNrCargo() {
		return nrCargo;
	}

	public Object getTpCargo() {
		return tpCargo;
	}

	public Object getAposentadoriaEspecial() {
		return aposentadoriaEspecial;
	}

	public Object getDedicacaoExclusiva() {
		return dedicacaoExclusiva;
	}

	public Object getTecnicoCientifico() {
		return tecnicoCientifico;
	}

	public Object getTpContagemEspecial() {
		return tpContagemEspecial;
	}

	public Object getTpCargoAcumulacao() {
		return tpCargoAcumulacao;
	}

	public Object getNomeCarreira() {
		return nomeCarreira;
	}

	public Object getDtCriacaoCarreira() {
		return dtCriacaoCarreira;
	}

	public Object getCodOrigemCarreira() {
		return codOrigemCarreira;
	}

	public Object getTipoAtoCriacao() {
		return tipoAtoCriacao;
	}

	public Object getNumeroAtoCriacao() {
		return numeroAtoCriacao;
	}

	public Object getAnoAtoCriacao() {
		return anoAtoCriacao;
	}

	public Object getDtPublicacaoAtoCriacao() {
		return dtPublicacaoAtoCriacao;
	}

	public Object getDtInicioVigenciaAtoCriacao() {
		return dtInicioVigenciaAtoCriacao;
	}

	public Object getResumoEmentaAtoCriacao() {
		return resumoEmentaAtoCriacao;
	}

	public Object getEmentaAtoCriacao() {
		return ementaAtoCriacao;
	}

	public Object getTipoAtoRemuneracao() {
		return tipoAtoRemuneracao;
	}

	public Object getNumeroAtoRemuneracao() {
		return numeroAtoRemuneracao;
	}

	public Object getAnoAtoRemuneracao() {
		return anoAtoRemuneracao;
	}

	public Object getDtPublicacaAtoRemuneracao() {
		return dtPublicacaAtoRemuneracao;
	}

	public Object getDtInicioVigenciaAtoRemuneracao() {
		return dtInicioVigenciaAtoRemuneracao;
	}

	public Object getResumoEmentaAtoRemuneracao() {
		return resumoEmentaAtoRemuneracao;
	}

	public Object getEmentaAtoRemuneracao() {
		return ementaAtoRemuneracao;
	}

	public Integer getCodEntidadeOrigem() {
		return codEntidadeOrigem;
	}

	public void setCodEntidadeOrigem(Integer codEntidadeOrigem) {
		this.codEntidadeOrigem = codEntidadeOrigem;
	}

	public void setNmEntidadeOrigem(String nmEntidadeOrigem) {
		this.nmEntidadeOrigem = nmEntidadeOrigem;
	}
}
