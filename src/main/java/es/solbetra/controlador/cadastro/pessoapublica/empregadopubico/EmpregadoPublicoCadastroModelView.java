/*
 * Carries the public-employee registration form between the screen and the rest of the program,
 * adding to the fields inherited from PessoaPublicaCadastroModelView. It holds selected ids,
 * Tp...Type values, dates, yes/no flags and free text, plus option lists, history lists and
 * descriptive texts that only receive values here. No member runs any logic: each setter stores
 * its argument as given and each getter returns the stored field, so values pass through
 * unchanged, null included. Nothing ties related fields together, so keeping an id and its texts
 * in agreement is up to whoever fills the object.
 */
package es.solbetra.controlador.cadastro.pessoapublica.empregadopubico;

import es.brucutu.front.OpcaoParaSelect;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaCadastroModelView;
import es.solbetra.types.TpAdmissaoRaisType;
import es.solbetra.types.TpSegmentoAtuacaoSiopeType;
import es.solbetra.types.TpSimNaoType;
import es.solbetra.types.TpVinculoRaisType;
import es.solbetra.types.esocial.TpEsocialContratoTrabalhoType;
import es.solbetra.types.esocial.TpEsocialRegimeJornadaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.types.remessa.siope.TpCategoriaProfissionalSiopeType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Every field starts as null because none has an initializer and the class declares no
 * constructor, so a new instance reads null from each getter until a setter runs.
 */
public class EmpregadoPublicoCadastroModelView extends PessoaPublicaCadastroModelView {
	/**
	 * Integer ids are wrappers, so null stands for nothing chosen; code that unboxes a getter
	 * result to int throws NullPointerException while the field is still null.
	 */
	private Integer idEsocialCategoriaTrabalhadorTabela1;
	private Integer idSrhCargo;
	/**
	 * Stored as the Tp...Type value passed in; no default is chosen here, so null stays null.
	 */
	private TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista;
	private TpEsocialContratoTrabalhoType tpEsocialContratoTrabalho;
	private TpEsocialRegimeJornadaType tpEsocialRegimeJornada;
	/**
	 * java.util.Date is mutable and the setters keep the caller's object itself, so changing that
	 * object later also changes what this view reports.
	 */
	private Date dtOpcaoFGTS;
	private TpSimNaoType tpEsocialClausulaAssecuratoria;
	private String indicacaoContratacao;
	private Date dtNomeacao;
	private Date dtExercicio;
	/**
	 * Named dataTerminoContrato here while the intern view uses dtTerminoContrato, so anything
	 * that addresses properties by name has to use each class's own spelling.
	 */
	private Date dataTerminoContrato;
	private Integer idCargaHoraria;
	private Integer idNivelSalarial;
	private Integer idOcupacao;
	private TpCategoriaProfissionalSiopeType categoriaProfissionalSiope;
	/**
	 * Year and number of the admission process sit in two independent Integer fields with separate
	 * setters; nothing requires both to be set together.
	 */
	private Integer exercicioProcessoAdmissao;
	private TpAdmissaoRaisType tpAdmissaoRais;
	private TpVinculoRaisType tpVinculoRais;
	private TpSegmentoAtuacaoSiopeType tpSegmentoAtuacaoSiope;
	/**
	 * Boolean wrappers give three states, true, false and null, and the getters return null as is,
	 * so test with Boolean.TRUE.equals rather than unboxing.
	 */
	private Boolean ehProfessorHabilitadoNivelMedioOuSuperior;
	private Boolean ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado;
	private Boolean ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim;
	private Boolean ehProfissionalComNotorioSaber;
	private Boolean ehProfissionalGraduadosComPedagogica;
	private Boolean ehPrestacaoServicosPsicologia;
	private Boolean ehPrestacaoServicoSocial;
	/**
	 * Kept as a String, unlike the Integer process number, so leading zeros or letters survive
	 * untouched.
	 */
	private String nrFicha;
	private Integer numeroProcessoAdmissao;
	private Integer idEscalaTrabalho;
	private Integer idEdital;
	private String anotacao;
	/**
	 * Raw List types: the compiler checks nothing about the elements, so readers must cast each
	 * item to the type the filler put in.
	 */
	private List opcoesEscalaTrabalho;
	private List opcoesTipoInvestidura;
	private List opcoesEsocialCategoriaTrabalhadorTabela1;
	/**
	 * BigDecimal keeps the exact decimal value, with no rounding on the way in.
	 */
	private BigDecimal valorNivelSalarial;
	/**
	 * The only option list typed with its element, OpcaoParaSelect, so its items need no cast.
	 */
	private List<OpcaoParaSelect> opcoesCategoriaProfissionalSiope;
	/**
	 * These three raw lists are assigned whole by their setters; the class keeps the reference, so
	 * items added to the caller's list later appear here too.
	 */
	private List listaHistoricoCargo;
	private List listaHistoricoLotacao;
	private List listHistoricoSalarial;
	/**
	 * Texts from here down are written only through setters in this class and have no getter of
	 * their own.
	 */
	private String descricaoCargaHoraria;
	private String nrCargo;
	private String nmCargo;
	private String cboCargo;
	private String nrEdital;
	private String nrNivelSalarial;
	private String nrOcupacao;
	private String dsOcupacao;
	private String codCategoriaTrabalhador;
	private String nmTabelaNivelSalarial;
	private String nrTabelaNivelSalarial;

	/**
	 * Stores the list reference without copying; passing null clears the options.
	 */
	public void setOpcoesEscalaTrabalho(List opcoesEscalaTrabalho) {
		this.opcoesEscalaTrabalho = opcoesEscalaTrabalho;
	}

	public void setOpcoesTipoInvestidura(List opcoesTipoInvestidura) {
		this.opcoesTipoInvestidura = opcoesTipoInvestidura;
	}

	public void setOpcoesEsocialCategoriaTrabalhadorTabela1(List opcoesEsocialCategoriaTrabalhadorTabela1) {
		this.opcoesEsocialCategoriaTrabalhadorTabela1 = opcoesEsocialCategoriaTrabalhadorTabela1;
	}

	/**
	 * Returns the stored id with no default, null included.
	 */
	public Integer getIdEsocialCategoriaTrabalhadorTabela1() {
		return idEsocialCategoriaTrabalhadorTabela1;
	}

	public Integer getIdSrhCargo() {
		return idSrhCargo;
	}

	/**
	 * BigDecimal is immutable, so keeping the caller's reference cannot be disturbed by later
	 * changes to the argument.
	 */
	public void setValorNivelSalarial(BigDecimal valorNivelSalarial) {
		this.valorNivelSalarial = valorNivelSalarial;
	}

	public TpEsocialRegimeTrabalhistaType getTpEsocialRegimeTrabalhista() {
		return tpEsocialRegimeTrabalhista;
	}

	public TpEsocialContratoTrabalhoType getTpEsocialContratoTrabalho() {
		return tpEsocialContratoTrabalho;
	}

	public TpEsocialRegimeJornadaType getTpEsocialRegimeJornada() {
		return tpEsocialRegimeJornada;
	}

	/**
	 * Hands out the stored Date object itself, so a caller that mutates it also mutates this view.
	 */
	public Date getDtOpcaoFGTS() {
		return dtOpcaoFGTS;
	}

	public TpSimNaoType getTpEsocialClausulaAssecuratoria() {
		return tpEsocialClausulaAssecuratoria;
	}

	public String getIndicacaoContratacao() {
		return indicacaoContratacao;
	}

	public Date getDtNomeacao() {
		return dtNomeacao;
	}

	public Date getDtExercicio() {
		return dtExercicio;
	}

	public Date getDataTerminoContrato() {
		return dataTerminoContrato;
	}

	public Integer getIdCargaHoraria() {
		return idCargaHoraria;
	}

	public Integer getIdNivelSalarial() {
		return idNivelSalarial;
	}

	public Integer getIdOcupacao() {
		return idOcupacao;
	}

	public TpCategoriaProfissionalSiopeType getCategoriaProfissionalSiope() {
		return categoriaProfissionalSiope;
	}

	public Integer getExercicioProcessoAdmissao() {
		return exercicioProcessoAdmissao;
	}

	public TpAdmissaoRaisType getTpAdmissaoRais() {
		return tpAdmissaoRais;
	}

	public TpVinculoRaisType getTpVinculoRais() {
		return tpVinculoRais;
	}

	public TpSegmentoAtuacaoSiopeType getTpSegmentoAtuacaoSiope() {
		return tpSegmentoAtuacaoSiope;
	}

	/**
	 * Returns the wrapper as stored; null means the flag was never set, not false.
	 */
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

	public String getNrFicha() {
		return nrFicha;
	}

	public Integer getNumeroProcessoAdmissao() {
		return numeroProcessoAdmissao;
	}

	public Integer getIdEscalaTrabalho() {
		return idEscalaTrabalho;
	}

	public Integer getIdEdital() {
		return idEdital;
	}

	public String getAnotacao() {
		return anotacao;
	}

	/**
	 * Accepts null, which replaces any options set before.
	 */
	public void setOpcoesCategoriaProfissionalSiope(List<OpcaoParaSelect> opcoesCategoriaProfissionalSiope) {
		this.opcoesCategoriaProfissionalSiope = opcoesCategoriaProfissionalSiope;
	}

	public void setListaHistoricoCargo(List listaHistoricoCargo) {
		this.listaHistoricoCargo = listaHistoricoCargo;
	}

	public void setListaHistoricoLotacao(List listaHistoricoLotacao) {
		this.listaHistoricoLotacao = listaHistoricoLotacao;
	}

	/**
	 * The setter name starts with List, not Lista like its two neighbours, and follows the field
	 * name listHistoricoSalarial.
	 */
	public void setListHistoricoSalarial(List listHistoricoSalarial) {
		this.listHistoricoSalarial = listHistoricoSalarial;
	}

	public void setNrFicha(String nrFicha) {
		this.nrFicha = nrFicha;
	}

	public void setTpAdmissaoRais(TpAdmissaoRaisType tpAdmissaoRais) {
		this.tpAdmissaoRais = tpAdmissaoRais;
	}

	public void setTpVinculoRais(TpVinculoRaisType tpVinculoRais) {
		this.tpVinculoRais = tpVinculoRais;
	}

	/**
	 * Sets only the number; the year is set separately by setExercicioProcessoAdmissao.
	 */
	public void setNumeroProcessoAdmissao(Integer numeroProcessoAdmissao) {
		this.numeroProcessoAdmissao = numeroProcessoAdmissao;
	}

	public void setExercicioProcessoAdmissao(Integer exercicioProcessoAdmissao) {
		this.exercicioProcessoAdmissao = exercicioProcessoAdmissao;
	}

	public void setAnotacao(String anotacao) {
		this.anotacao = anotacao;
	}

	public void setCategoriaProfissionalSiope(TpCategoriaProfissionalSiopeType categoriaProfissionalSiope) {
		this.categoriaProfissionalSiope = categoriaProfissionalSiope;
	}

	public void setTpSegmentoAtuacaoSiope(TpSegmentoAtuacaoSiopeType tpSegmentoAtuacaoSiope) {
		this.tpSegmentoAtuacaoSiope = tpSegmentoAtuacaoSiope;
	}

	/**
	 * Accepts null, which returns the flag to the unset state.
	 */
	public void setEhProfessorHabilitadoNivelMedioOuSuperior(Boolean ehProfessorHabilitadoNivelMedioOuSuperior) {
		this.ehProfessorHabilitadoNivelMedioOuSuperior = ehProfessorHabilitadoNivelMedioOuSuperior;
	}

	public void setEhTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado(Boolean ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado) {
		this.ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado = ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado;
	}

	public void setEhTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim(Boolean ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim) {
		this.ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim = ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim;
	}

	public void setEhProfissionalComNotorioSaber(Boolean ehProfissionalComNotorioSaber) {
		this.ehProfissionalComNotorioSaber = ehProfissionalComNotorioSaber;
	}

	public void setEhProfissionalGraduadosComPedagogica(Boolean ehProfissionalGraduadosComPedagogica) {
		this.ehProfissionalGraduadosComPedagogica = ehProfissionalGraduadosComPedagogica;
	}

	public void setEhPrestacaoServicosPsicologia(Boolean ehPrestacaoServicosPsicologia) {
		this.ehPrestacaoServicosPsicologia = ehPrestacaoServicosPsicologia;
	}

	public void setEhPrestacaoServicoSocial(Boolean ehPrestacaoServicoSocial) {
		this.ehPrestacaoServicoSocial = ehPrestacaoServicoSocial;
	}

	public void setDtExercicio(Date dtExercicio) {
		this.dtExercicio = dtExercicio;
	}

	public void setDtNomeacao(Date dtNomeacao) {
		this.dtNomeacao = dtNomeacao;
	}

	/**
	 * Stores the end date as given; this setter compares it with no other date.
	 */
	public void setDataTerminoContrato(Date dataTerminoContrato) {
		this.dataTerminoContrato = dataTerminoContrato;
	}

	public void setIdCargaHoraria(Integer idCargaHoraria) {
		this.idCargaHoraria = idCargaHoraria;
	}

	public void setDescricaoCargaHoraria(String descricaoCargaHoraria) {
		this.descricaoCargaHoraria = descricaoCargaHoraria;
	}

	/**
	 * Only this field changes; nrCargo, nmCargo and cboCargo keep their values unless their own
	 * setters run.
	 */
	public void setIdSrhCargo(Integer idSrhCargo) {
		this.idSrhCargo = idSrhCargo;
	}

	public void setNrCargo(String nrCargo) {
		this.nrCargo = nrCargo;
	}

	public void setNmCargo(String nmCargo) {
		this.nmCargo = nmCargo;
	}

	public void setCboCargo(String cboCargo) {
		this.cboCargo = cboCargo;
	}

	public void setIdEscalaTrabalho(Integer idEscalaTrabalho) {
		this.idEscalaTrabalho = idEscalaTrabalho;
	}

	public void setNrEdital(String nrEdital) {
		this.nrEdital = nrEdital;
	}

	public void setIdNivelSalarial(Integer idNivelSalarial) {
		this.idNivelSalarial = idNivelSalarial;
	}

	public void setNrNivelSalarial(String nrNivelSalarial) {
		this.nrNivelSalarial = nrNivelSalarial;
	}

	public void setNrOcupacao(String nrOcupacao) {
		this.nrOcupacao = nrOcupacao;
	}

	public void setDsOcupacao(String dsOcupacao) {
		this.dsOcupacao = dsOcupacao;
	}

	/**
	 * Stores the regime value as given; no other field is derived from it here.
	 */
	public void setTpEsocialRegimeTrabalhista(TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista) {
		this.tpEsocialRegimeTrabalhista = tpEsocialRegimeTrabalhista;
	}

	public void setTpEsocialContratoTrabalho(TpEsocialContratoTrabalhoType tpEsocialContratoTrabalho) {
		this.tpEsocialContratoTrabalho = tpEsocialContratoTrabalho;
	}

	public void setTpEsocialClausulaAssecuratoria(TpSimNaoType tpEsocialClausulaAssecuratoria) {
		this.tpEsocialClausulaAssecuratoria = tpEsocialClausulaAssecuratoria;
	}

	public void setTpEsocialRegimeJornada(TpEsocialRegimeJornadaType tpEsocialRegimeJornada) {
		this.tpEsocialRegimeJornada = tpEsocialRegimeJornada;
	}

	public void setDtOpcaoFGTS(Date dtOpcaoFGTS) {
		this.dtOpcaoFGTS = dtOpcaoFGTS;
	}

	public void setIndicacaoContratacao(String indicacaoContratacao) {
		this.indicacaoContratacao = indicacaoContratacao;
	}

	/**
	 * Setting the id leaves codCategoriaTrabalhador untouched; setCodCategoriaTrabalhador sets
	 * that text on its own.
	 */
	public void setIdEsocialCategoriaTrabalhadorTabela1(Integer idEsocialCategoriaTrabalhadorTabela1) {
		this.idEsocialCategoriaTrabalhadorTabela1 = idEsocialCategoriaTrabalhadorTabela1;
	}

	public void setCodCategoriaTrabalhador(String codCategoriaTrabalhador) {
		this.codCategoriaTrabalhador = codCategoriaTrabalhador;
	}

	public void setIdEdital(Integer idEdital) {
		this.idEdital = idEdital;
	}

	/**
	 * Name and number of the salary table are separate strings, each with its own setter.
	 */
	public void setNmTabelaNivelSalarial(String nmTabelaNivelSalarial) {
		this.nmTabelaNivelSalarial = nmTabelaNivelSalarial;
	}

	public void setNrTabelaNivelSalarial(String nrTabelaNivelSalarial) {
		this.nrTabelaNivelSalarial = nrTabelaNivelSalarial;
	}

	/**
	 * Like the other id setters, stores the value without checking it against nrOcupacao or
	 * dsOcupacao.
	 */
	public void setIdOcupacao(Integer idOcupacao) {
		this.idOcupacao = idOcupacao;
	}
}
