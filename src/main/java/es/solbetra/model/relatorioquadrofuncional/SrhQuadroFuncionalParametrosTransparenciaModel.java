/*
 * Holds one set of display parameters for a report, as a JPA entity on
 * SRH_QUADROFUNCIONALPARAMETROSTRANSPARENCIA. The parameters are Boolean flags for which columns
 * to show, a TpCargaHorariaType, a TpOrdenacaoResumoAnaliticoType sort order and a lazy link to
 * the owning entity. Apart from the id, every field has only a getter, so values come from the
 * stored row.
 */
package es.solbetra.model.relatorioquadrofuncional;

import es.solbetra.business.reports.financeiro.resumoanalitico.type.TpOrdenacaoResumoAnaliticoType;
import es.solbetra.model.BaseSrhModel;
import java.io.Serializable;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import org.hibernate.annotations.GenericGenerator;
import javax.persistence.ManyToOne;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import es.model.sgpm.model.EntidadeModel;

/**
 * The persistent class for the SRH_QUADROFUNCIONALPARAMETROSTRANSPARENCIA database table.
 */
@Entity
@Table(name = "SRH_QUADROFUNCIONALPARAMETROSTRANSPARENCIA")
public class SrhQuadroFuncionalParametrosTransparenciaModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhQuadroFuncionalParametrosTransparenciaModel")
	@GenericGenerator(name = "inc_SrhQuadroFuncionalParametrosTransparenciaModel", strategy = "increment")
	private Integer idQuadroFuncionalParametrosTransparencia;

	/**
	 * These are Boolean wrappers, so each flag can be null as well as true or false. Unboxing a
	 * null flag into a primitive boolean throws a NullPointerException.
	 */
	private Boolean visualizarSituacao;

	private Boolean visualizarSupervisor;

	private Boolean visualizarTotalVantagens;

	/**
	 * Stored by position: MENSAL is saved as 0 and SEMANAL as 1. Swapping the two constants in
	 * TpCargaHorariaType would swap the meaning of every saved row.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpCargaHorariaType tipoCargaHoraria;

	/**
	 * This is also stored as a position number, so the constant order of
	 * TpOrdenacaoResumoAnaliticoType must stay fixed for saved rows to keep their meaning.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpOrdenacaoResumoAnaliticoType ordenacao;

	private Boolean visualizarCpf;

	/**
	 * Unlike the visualizar flags, this name has no prefix, but it is the same nullable Boolean
	 * kind.
	 */
	private Boolean dataTerminoContrato;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	public Boolean getVisualizarSituacao() {
		return visualizarSituacao;
	}

	public Boolean getVisualizarSupervisor() {
		return visualizarSupervisor;
	}

	public Boolean getVisualizarTotalVantagens() {
		return visualizarTotalVantagens;
	}

	public TpCargaHorariaType getTipoCargaHoraria() {
		return tipoCargaHoraria;
	}

	public TpOrdenacaoResumoAnaliticoType getOrdenacao() {
		return ordenacao;
	}

	public Boolean getVisualizarCpf() {
		return visualizarCpf;
	}

	public Boolean getDataTerminoContrato() {
		return dataTerminoContrato;
	}

	public Integer getIdQuadroFuncionalParametrosTransparencia() {
		return idQuadroFuncionalParametrosTransparencia;
	}

	public void setIdQuadroFuncionalParametrosTransparencia(Integer idQuadroFuncionalParametrosTransparencia) {
		this.idQuadroFuncionalParametrosTransparencia = idQuadroFuncionalParametrosTransparencia;
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}
}
