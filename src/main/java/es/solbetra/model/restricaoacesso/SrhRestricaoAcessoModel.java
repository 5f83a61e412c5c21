/*
 * Holds one access-restriction setting for an entity as a JPA entity on SRH_RESTRICAOACESSO. It
 * has yes/no switches for checking hours, blocking weekends and blocking the holiday period, start
 * and end times as text, and two child lists. Both lists are the inverse side of the
 * restricaoAcesso field in SrhRestricaoAcessoResponsavelModel and
 * SrhRestricaoAcessoAfastamentoModel. A child is linked by calling setRestricaoAcesso on it, then
 * saving it. The class only stores these values; no check or blocking happens here.
 */
package es.solbetra.model.restricaoacesso;

import java.util.List;
import javax.persistence.OneToMany;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.BaseSrhModel;
import es.solbetra.types.TpSimNaoType;

import java.io.Serializable;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.GenericGenerator;

/**
 * The persistent class for the SRH_RESTRICAOACESSO database table.
 */
@Entity
@Table(name = "SRH_RESTRICAOACESSO")
public class SrhRestricaoAcessoModel extends BaseSrhModel implements Serializable {
	private static final long serialVersionUID = 1L;

	@Id
	@GeneratedValue(generator = "inc_SrhRestricaoAcessoModel")
	@GenericGenerator(name = "inc_SrhRestricaoAcessoModel", strategy = "increment")
	private Integer idRestricaoAcesso;

	@ManyToOne(fetch = FetchType.LAZY)
	@JoinColumn(name = "CODENTIDADE")
	private EntidadeModel entidade;

	/**
	 * Each switch is stored as its position in TpSimNaoType rather than its name, so that enum's
	 * constant order must not change.
	 */
	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType validarHorario;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType bloquearFinalSemana;

	@Enumerated(EnumType.ORDINAL)
	private TpSimNaoType bloquearPeriodoGozoFerias;

	/**
	 * Times are plain strings with no format or range check here. Any comparison depends on the
	 * text callers write, and an end time earlier than the start is accepted.
	 */
	private String horarioInicio;

	private String horarioFim;

	/**
	 * The lists have getters but no setters. On a new, unsaved object they are null, not empty.
	 */
	@OneToMany(mappedBy = "restricaoAcesso")
	private List<SrhRestricaoAcessoResponsavelModel> listaResponsaveis;

	@OneToMany(mappedBy = "restricaoAcesso")
	private List<SrhRestricaoAcessoAfastamentoModel> listaAfastamentos;

	public Integer getIdRestricaoAcesso() {
		return idRestricaoAcesso;
	}

	public void setIdRestricaoAcesso(Integer idRestricaoAcesso) {
		this.idRestricaoAcesso = idRestricaoAcesso;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public void setValidarHorario(TpSimNaoType validarHorario) {
		this.validarHorario = validarHorario;
	}

	public void setBloquearFinalSemana(TpSimNaoType bloquearFinalSemana) {
		this.bloquearFinalSemana = bloquearFinalSemana;
	}

	public void setBloquearPeriodoGozoFerias(TpSimNaoType bloquearPeriodoGozoFerias) {
		this.bloquearPeriodoGozoFerias = bloquearPeriodoGozoFerias;
	}

	public void setHorarioInicio(String horarioInicio) {
		this.horarioInicio = horarioInicio;
	}

	public void setHorarioFim(String horarioFim) {
		this.horarioFim = horarioFim;
	}

	public List<SrhRestricaoAcessoResponsavelModel> getListaResponsaveis() {
		return listaResponsaveis;
	}

	public List<SrhRestricaoAcessoAfastamentoModel> getListaAfastamentos() {
		return listaAfastamentos;
	}

	public TpSimNaoType getValidarHorario() {
		return validarHorario;
	}

	public TpSimNaoType getBloquearFinalSemana() {
		return bloquearFinalSemana;
	}

	public TpSimNaoType getBloquearPeriodoGozoFerias() {
		return bloquearPeriodoGozoFerias;
	}

	public String getHorarioInicio() {
		return horarioInicio;
	}

	public String getHorarioFim() {
		return horarioFim;
	}
}
