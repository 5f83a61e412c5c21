package es.solbetra.model;

import es.model.sgpm.model.CboOcupacaoModel;
import es.model.sgpm.model.EntidadeModel;
import es.model.sgpm.model.FormacaoModel;
import es.solbetra.types.TpCargoType;
import java.util.Date;

public class SrhCargoModel {
	private Boolean permiteAdicionalNoturno;
	private Boolean periodoFixoVinteDias;
	private Boolean permiteHoraExtra;
	private Integer idSrhCargo;
	private Date dataExtincaoCargo;
	private SrhNivelSalarialModel nivelSalarialInicial;
	private SrhNivelSalarialModel nivelSalarialFinal;
	private String nrCargo;
	private TpCargoType tpCargo;
	private String nmCargo;
	private Integer nrVagas;
	private SrhCargaHorariaModel cargaHoraria;
	private SrhGrupoOcupacionalModel grupoOcupacional;
	private Boolean permiteInclusaoRais;
	private boolean extinto;
	private Integer nrVagasSuplente;
	private FormacaoModel formacao;
	private CboOcupacaoModel ocupacao;
	private String codigoSiap;
	private EntidadeModel entidade;

	public Boolean getPermiteAdicionalNoturno() {
		return permiteAdicionalNoturno;
	}

	public Boolean isPeriodoFixoVinteDias() {
		return periodoFixoVinteDias;
	}

	public Boolean getPermiteHoraExtra() {
		return permiteHoraExtra;
	}

	public Integer getIdSrhCargo() {
		return idSrhCargo;
	}

	public void setDataExtincaoCargo(Date dataExtincaoCargo) {
		this.dataExtincaoCargo = dataExtincaoCargo;
	}

	public Date getDataExtincaoCargo() {
		return dataExtincaoCargo;
	}

	public SrhNivelSalarialModel getNivelSalarialInicial() {
		return nivelSalarialInicial;
	}

	public SrhNivelSalarialModel getNivelSalarialFinal() {
		return nivelSalarialFinal;
	}

	public String getNrCargo() {
		return nrCargo;
	}

	public TpCargoType getTpCargo() {
		return tpCargo;
	}

	public String getNmCargo() {
		return nmCargo;
	}

	public Integer getNrVagas() {
		return nrVagas;
	}

	public SrhCargaHorariaModel getCargaHoraria() {
		return cargaHoraria;
	}

	public SrhGrupoOcupacionalModel getGrupoOcupacional() {
		return grupoOcupacional;
	}

	public Boolean getPermiteInclusaoRais() {
		return permiteInclusaoRais;
	}

	public boolean isExtinto() {
		return extinto;
	}

	public Integer getNrVagasSuplente() {
		return nrVagasSuplente;
	}

	public FormacaoModel getFormacao() {
		return formacao;
	}

	public void setIdSrhCargo(Integer idSrhCargo) {
		this.idSrhCargo = idSrhCargo;
	}

	public CboOcupacaoModel getOcupacao() {
		return ocupacao;
	}

	public String getCodigoSiap() {
		return codigoSiap;
	}

	public SrhCargoSiprevModel getCargoCorrespondeteSiprev(Integer codEntidade) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setNrCargo(String nrCargo) {
		this.nrCargo = nrCargo;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}
}
