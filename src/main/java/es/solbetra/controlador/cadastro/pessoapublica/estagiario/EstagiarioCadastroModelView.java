/*
 * Holds the intern registration form, adding to the fields inherited from
 * PessoaPublicaCadastroModelView. EstagiarioControlador hands the whole object to
 * CadastroEstagiarioValidador and EstagiarioModelViewAdapter.instanciar, then puts the result
 * messages on it through the inherited setEsMensagens. The class itself declares only fields and
 * getters, each returning the stored value unchanged.
 */
package es.solbetra.controlador.cadastro.pessoapublica.estagiario;

import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaCadastroModelView;
import es.solbetra.types.TpSegmentoAtuacaoSiopeType;
import es.solbetra.types.esocial.TpEsocialContratoTrabalhoType;
import es.solbetra.types.esocial.TpEsocialNaturezaEstagioType;
import es.solbetra.types.esocial.TpEsocialNivelEstagioType;
import es.solbetra.types.remessa.siope.TpCategoriaProfissionalSiopeType;

import java.math.BigDecimal;
import java.util.Date;

/**
 * No constructor and no setters are declared here, so the fields keep their null defaults unless
 * assigned from outside these methods.
 */
public class EstagiarioCadastroModelView extends PessoaPublicaCadastroModelView {
	private Date dtInicioEstagio;
	private TpCategoriaProfissionalSiopeType categoriaProfissionalSiope;
	/**
	 * Kept as BigDecimal, so the decimal amount comes back exact with no rounding.
	 */
	private BigDecimal vlBolsa;
	private Integer idCargaHoraria;
	private Integer idEsocialCategoriaTrabalhadorTabela1;
	private TpEsocialContratoTrabalhoType tpEsocialContratoTrabalho;
	private TpEsocialNaturezaEstagioType tpEsocialNaturezaEstagio;
	private TpEsocialNivelEstagioType tpEsocialNivelEstagio;
	/**
	 * Integer code; null when nothing is set.
	 */
	private Integer codPessoaJuridicaInstEnsino;
	private Integer idOcupacao;
	private String nrOcupacao;
	private TpSegmentoAtuacaoSiopeType tpSegmentoAtuacaoSiope;
	/**
	 * Boolean wrappers with three states; the getters return null as is, so compare with
	 * Boolean.TRUE.equals before treating a flag as set.
	 */
	private Boolean ehProfessorHabilitadoNivelMedioOuSuperior;
	private Boolean ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado;
	private Boolean ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim;
	private Boolean ehProfissionalComNotorioSaber;
	private Boolean ehProfissionalGraduadosComPedagogica;
	private Boolean ehPrestacaoServicosPsicologia;
	private Boolean ehPrestacaoServicoSocial;
	/**
	 * Held as a plain Integer, not one of the Tp...Type classes the other tp fields use, so any
	 * range check lies with the caller.
	 */
	private Integer tpCargoTce;
	private Integer idEscalaTrabalho;
	private String anotacao;
	/**
	 * Named dtTerminoContrato here but dataTerminoContrato in the employee view, so property
	 * access by name must follow each class.
	 */
	private Date dtTerminoContrato;
	private String descricaoEscolaridade;
	private Integer idAgenteIntegracao;

	/**
	 * Returns the stored Date object itself; mutating it changes this view as well.
	 */
	public Date getDtInicioEstagio() {
		return dtInicioEstagio;
	}

	public TpCategoriaProfissionalSiopeType getCategoriaProfissionalSiope() {
		return categoriaProfissionalSiope;
	}

	public BigDecimal getVlBolsa() {
		return vlBolsa;
	}

	public Integer getIdCargaHoraria() {
		return idCargaHoraria;
	}

	public Integer getIdEsocialCategoriaTrabalhadorTabela1() {
		return idEsocialCategoriaTrabalhadorTabela1;
	}

	public TpEsocialContratoTrabalhoType getTpEsocialContratoTrabalho() {
		return tpEsocialContratoTrabalho;
	}

	public TpEsocialNaturezaEstagioType getTpEsocialNaturezaEstagio() {
		return tpEsocialNaturezaEstagio;
	}

	public TpEsocialNivelEstagioType getTpEsocialNivelEstagio() {
		return tpEsocialNivelEstagio;
	}

	public Integer getCodPessoaJuridicaInstEnsino() {
		return codPessoaJuridicaInstEnsino;
	}

	public Integer getIdOcupacao() {
		return idOcupacao;
	}

	public String getNrOcupacao() {
		return nrOcupacao;
	}

	public TpSegmentoAtuacaoSiopeType getTpSegmentoAtuacaoSiope() {
		return tpSegmentoAtuacaoSiope;
	}

	public Boolean getEhProfessorHabilitadoNivelMedioOuSuperior() {
		return ehProfessorHabilitadoNivelMedioOuSuperior;
	}

	public Boolean getEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado() {
		return ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado;
	}

	public Boolean getEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim() {
		return ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim;
	}

	public Boolean getEhProfissionalComNotorioSaber() {
		return ehProfissionalComNotorioSaber;
	}

	public Boolean getEhProfissionalGraduadosComPedagogica() {
		return ehProfissionalGraduadosComPedagogica;
	}

	public Boolean getEhPrestacaoServicosPsicologia() {
		return ehPrestacaoServicosPsicologia;
	}

	public Boolean getEhPrestacaoServicoSocial() {
		return ehPrestacaoServicoSocial;
	}

	public Integer getTpCargoTce() {
		return tpCargoTce;
	}

	public Integer getIdEscalaTrabalho() {
		return idEscalaTrabalho;
	}

	/**
	 * Free text returned as stored, null when never filled.
	 */
	public String getAnotacao() {
		return anotacao;
	}

	public Date getDtTerminoContrato() {
		return dtTerminoContrato;
	}

	public String getDescricaoEscolaridade() {
		return descricaoEscolaridade;
	}

	public Integer getIdAgenteIntegracao() {
		return idAgenteIntegracao;
	}
}
