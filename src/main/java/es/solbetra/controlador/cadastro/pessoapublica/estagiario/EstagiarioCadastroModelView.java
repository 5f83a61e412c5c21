package es.solbetra.controlador.cadastro.pessoapublica.estagiario;

import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaCadastroModelView;
import es.solbetra.types.TpSegmentoAtuacaoSiopeType;
import es.solbetra.types.esocial.TpEsocialContratoTrabalhoType;
import es.solbetra.types.remessa.siope.TpCategoriaProfissionalSiopeType;

public class EstagiarioCadastroModelView extends PessoaPublicaCadastroModelView {
	private Object dtInicioEstagio;
	private TpCategoriaProfissionalSiopeType categoriaProfissionalSiope;
	private Object vlBolsa;
	private Object idCargaHoraria;
	private Integer idEsocialCategoriaTrabalhadorTabela1;
	private TpEsocialContratoTrabalhoType tpEsocialContratoTrabalho;
	private Object tpEsocialNaturezaEstagio;
	private Object tpEsocialNivelEstagio;
	private Integer codPessoaJuridicaInstEnsino;
	private Object idOcupacao;
	private Object nrOcupacao;
	private TpSegmentoAtuacaoSiopeType tpSegmentoAtuacaoSiope;
	private Boolean ehProfessorHabilitadoNivelMedioOuSuperior;
	private Boolean ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado;
	private Boolean ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim;
	private Boolean ehProfissionalComNotorioSaber;
	private Boolean ehProfissionalGraduadosComPedagogica;
	private Boolean ehPrestacaoServicosPsicologia;
	private Boolean ehPrestacaoServicoSocial;
	private Object tpCargoTce;
	private Integer idEscalaTrabalho;
	private String anotacao;
	private Object dtTerminoContrato;
	private Object descricaoEscolaridade;
	private Object idAgenteIntegracao;

	public Object getDtInicioEstagio() {
		return dtInicioEstagio;
	}

	public TpCategoriaProfissionalSiopeType getCategoriaProfissionalSiope() {
		return categoriaProfissionalSiope;
	}

	public Object getVlBolsa() {
		return vlBolsa;
	}

	public Object getIdCargaHoraria() {
		return idCargaHoraria;
	}

	public Integer getIdEsocialCategoriaTrabalhadorTabela1() {
		return idEsocialCategoriaTrabalhadorTabela1;
	}

	public TpEsocialContratoTrabalhoType getTpEsocialContratoTrabalho() {
		return tpEsocialContratoTrabalho;
	}

	public Object getTpEsocialNaturezaEstagio() {
		return tpEsocialNaturezaEstagio;
	}

	public Object getTpEsocialNivelEstagio() {
		return tpEsocialNivelEstagio;
	}

	public Integer getCodPessoaJuridicaInstEnsino() {
		return codPessoaJuridicaInstEnsino;
	}

	public Object getIdOcupacao() {
		return idOcupacao;
	}

	public Object getNrOcupacao() {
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

	public Object getTpCargoTce() {
		return tpCargoTce;
	}

	public Integer getIdEscalaTrabalho() {
		return idEscalaTrabalho;
	}

	public String getAnotacao() {
		return anotacao;
	}

	public Object getDtTerminoContrato() {
		return dtTerminoContrato;
	}

	public Object getDescricaoEscolaridade() {
		return descricaoEscolaridade;
	}

	public Object getIdAgenteIntegracao() {
		return idAgenteIntegracao;
	}
}
