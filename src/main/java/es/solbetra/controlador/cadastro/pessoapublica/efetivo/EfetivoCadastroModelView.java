/*
 * Holds the registration form of an efetivo public servant: eSocial, RAIS and SIOPE
 * classifications, dates, ids for position, work load, salary level and occupation, education
 * flags, text companions of those ids, and option and history lists set from outside. Beyond plain
 * accessors it has two pieces of logic. solicitacoesRPCMagValidas filters the inherited RPC MAG
 * request list, and getShowDivTpIndicativoPemuneracaoEfetivo computes a boolean from one inherited
 * field and two text fields. FuncaoCargoConfiancaValidador reads the inherited function/CBO list
 * of this form.
 */
package es.solbetra.controlador.cadastro.pessoapublica.efetivo;

import es.brucutu.front.OpcaoParaSelect;
import es.base.TpActionType;
import es.solbetra.controlador.cadastro.pessoapublica.PessoaPublicaCadastroModelView;
import es.solbetra.controlador.cadastro.pessoapublica.SolicitacaoRPCMagModelView;
import es.solbetra.types.TpAdmissaoRaisType;
import es.solbetra.types.TpMagisterioType;
import es.solbetra.types.TpSegmentoAtuacaoSiopeType;
import es.solbetra.types.TpVinculoRaisType;
import es.solbetra.types.esocial.TpEsocialContratoTrabalhoType;
import es.solbetra.types.esocial.TpEsocialRegimeJornadaType;
import es.solbetra.types.esocial.TpEsocialRegimeTrabalhistaType;
import es.solbetra.types.remessa.siope.TpCategoriaProfissionalSiopeType;

import java.math.BigDecimal;
import java.util.Date;
import java.util.ArrayList;
import java.util.List;

public class EfetivoCadastroModelView extends PessoaPublicaCadastroModelView {
	/**
	 * For the eSocial classification, the category is stored as an id while regime and contract
	 * are enum types. Each may be null until chosen.
	 */
	private Integer idEsocialCategoriaTrabalhadorTabela1;
	private TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista;
	private TpEsocialContratoTrabalhoType tpEsocialContratoTrabalho;
	private TpEsocialRegimeJornadaType tpEsocialRegimeJornada;
	/**
	 * These are mutable java.util.Date values. Getters return, and setters keep, the very instance
	 * given, so mutating it afterwards changes this form.
	 */
	private Date dtOpcaoFGTS;
	/**
	 * dtExercicio and dtNomeacao are independent; nothing here enforces an order between them.
	 */
	private Date dtExercicio;
	private Date dtNomeacao;
	private Integer idSrhCargo;
	private Integer idCargaHoraria;
	private Integer idNivelSalarial;
	private Integer idOcupacao;
	/**
	 * SIOPE and RAIS classifications are kept as enum types and are null when not chosen.
	 */
	private TpCategoriaProfissionalSiopeType categoriaProfissionalSiope;
	private Integer exercicioProcessoAdmissao;
	private TpAdmissaoRaisType tpAdmissaoRais;
	private TpVinculoRaisType tpVinculoRais;
	private TpSegmentoAtuacaoSiopeType tpSegmentoAtuacaoSiope;
	/**
	 * These are Boolean wrappers, so each answer has three states: true, false, or null for
	 * unanswered. Unboxing a null one into boolean throws NullPointerException.
	 */
	private Boolean ehProfessorHabilitadoNivelMedioOuSuperior;
	private Boolean ehTrabalhadoEduDiplomaPedagogiaHabilitacaoAdmPlanejamentoSupInspComMestradoOuDoutorado;
	private Boolean ehTrabalhadorEduDiplomaCursoTecnicoSuperiorPedagagicaAfim;
	private Boolean ehProfissionalComNotorioSaber;
	private Boolean ehProfissionalGraduadosComPedagogica;
	private Boolean ehPrestacaoServicosPsicologia;
	private Boolean ehPrestacaoServicoSocial;
	private String nrFicha;
	/**
	 * BigDecimal keeps the amount exact, without binary floating-point rounding.
	 */
	private BigDecimal primeiraBaseCalculoMensal;
	private Date dataInicioAbonoPermanencia;
	private Integer idGrupoAvaliacao;
	private Integer numeroProcessoAdmissao;
	private TpMagisterioType tpMagisterio;
	private Integer idEscalaTrabalho;
	private Integer idEdital;
	private String anotacao;
	/**
	 * Both dates are stored as given; no date is derived from another here.
	 */
	private Date dataIngressoServicoPublico;
	private Date dataProvavelAposentadoria;
	private Integer idNivelSalarialComissaoFuncaoGratificada;
	/**
	 * These use raw List types, so element types are not checked and whatever the caller stores is
	 * kept. Only opcoesCategoriaProfissionalSiope is typed, as OpcaoParaSelect.
	 */
	private List opcoesEscalaTrabalho;
	private List opcoesTipoInvestidura;
	private List opcoesEsocialCategoriaTrabalhadorTabela1;
	/**
	 * valorNivelSalarial is a BigDecimal, whereas the commission/function-bonus salary value
	 * further down is a String.
	 */
	private BigDecimal valorNivelSalarial;
	private List<OpcaoParaSelect> opcoesCategoriaProfissionalSiope;
	private List listHistoricoSalarial;
	private List listaHistoricoCargo;
	private List listaHistoricoLotacao;
	/**
	 * Text companions of the ids above, covering occupation, salary level, work load, position,
	 * notice, category, CBO and salary tables. They are stored as given, and nothing here checks
	 * that they match the ids.
	 */
	private String dsOcupacao;
	private String nrOcupacao;
	private String nrNivelSalarial;
	private String descricaoCargaHoraria;
	private String nrCargo;
	private String nmCargo;
	private String nrEdital;
	/**
	 * Compared literally against one code in getShowDivTpIndicativoPemuneracaoEfetivo, so extra
	 * spaces or other formatting make that test false.
	 */
	private String codCategoriaTrabalhador;
	private String nrNivelSalarialComissaoFuncaoGratificada;
	/**
	 * Also compared literally there, against three codes written with a dash.
	 */
	private String cboCargo;
	private String nmTabelaNivelSalarial;
	private String nrTabelaNivelSalarial;
	private String nmTabelaNivelSalarialComissaoFuncaoGratificada;
	private String nrTabelaNivelSalarialComissaoFuncaoGratificada;
	private String valorNivelSalarialComissaoFuncaoGratificada;

	public Integer getIdEsocialCategoriaTrabalhadorTabela1() {
		return idEsocialCategoriaTrabalhadorTabela1;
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

	public Date getDtOpcaoFGTS() {
		return dtOpcaoFGTS;
	}

	public Date getDtExercicio() {
		return dtExercicio;
	}

	public Date getDtNomeacao() {
		return dtNomeacao;
	}

	public Integer getIdSrhCargo() {
		return idSrhCargo;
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

	/**
	 * Returns the chosen SIOPE professional category enum; the select options for it are held
	 * separately in opcoesCategoriaProfissionalSiope.
	 */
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
	 * The getter is named get rather than is because the type is the Boolean wrapper. It returns
	 * null when the flag was never set.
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

	/**
	 * The RPC MAG requests kept on the screen: those with an action other than DELETE, in a new
	 * list.
	 */
	public List<SolicitacaoRPCMagModelView> solicitacoesRPCMagValidas() {
		List<SolicitacaoRPCMagModelView> validas = new ArrayList<>();
		// A null inherited list yields an empty list, never null, so callers can iterate the
		// result directly.
		if (getListSolicitacoesRPCMag() == null) {
			return validas;
		}
		for (SolicitacaoRPCMagModelView solicitacao : getListSolicitacoesRPCMag()) {
			// Entries that are null or have no action are dropped as well, not only DELETE ones.
			// For example, actions IGNORE, null and DELETE leave only the IGNORE row.
			if (solicitacao != null && solicitacao.getTpAction() != null && !TpActionType.DELETE.equals(solicitacao.getTpAction())) {
				validas.add(solicitacao);
			}
		}
		return validas;
	}

	/**
	 * Setters for option and history lists keep the caller's list reference, not a copy, so later
	 * changes to that list show here.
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

	public void setValorNivelSalarial(BigDecimal valorNivelSalarial) {
		this.valorNivelSalarial = valorNivelSalarial;
	}

	public String getNrFicha() {
		return nrFicha;
	}

	public BigDecimal getPrimeiraBaseCalculoMensal() {
		return primeiraBaseCalculoMensal;
	}

	public Date getDataInicioAbonoPermanencia() {
		return dataInicioAbonoPermanencia;
	}

	public Integer getIdGrupoAvaliacao() {
		return idGrupoAvaliacao;
	}

	public Integer getNumeroProcessoAdmissao() {
		return numeroProcessoAdmissao;
	}

	/**
	 * tpMagisterio is its own enum, separate from the SIOPE segment and the education flags;
	 * nothing links them here.
	 */
	public TpMagisterioType getTpMagisterio() {
		return tpMagisterio;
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

	public Date getDataIngressoServicoPublico() {
		return dataIngressoServicoPublico;
	}

	public Date getDataProvavelAposentadoria() {
		return dataProvavelAposentadoria;
	}

	public Integer getIdNivelSalarialComissaoFuncaoGratificada() {
		return idNivelSalarialComissaoFuncaoGratificada;
	}

	public void setOpcoesCategoriaProfissionalSiope(List<OpcaoParaSelect> opcoesCategoriaProfissionalSiope) {
		this.opcoesCategoriaProfissionalSiope = opcoesCategoriaProfissionalSiope;
	}

	public void setListHistoricoSalarial(List listHistoricoSalarial) {
		this.listHistoricoSalarial = listHistoricoSalarial;
	}

	public void setListaHistoricoCargo(List listaHistoricoCargo) {
		this.listaHistoricoCargo = listaHistoricoCargo;
	}

	public void setListaHistoricoLotacao(List listaHistoricoLotacao) {
		this.listaHistoricoLotacao = listaHistoricoLotacao;
	}

	/**
	 * nrFicha is free text, and no format is checked here.
	 */
	public void setNrFicha(String nrFicha) {
		this.nrFicha = nrFicha;
	}

	public void setTpAdmissaoRais(TpAdmissaoRaisType tpAdmissaoRais) {
		this.tpAdmissaoRais = tpAdmissaoRais;
	}

	public void setTpVinculoRais(TpVinculoRaisType tpVinculoRais) {
		this.tpVinculoRais = tpVinculoRais;
	}

	public void setDtExercicio(Date dtExercicio) {
		this.dtExercicio = dtExercicio;
	}

	public void setDtNomeacao(Date dtNomeacao) {
		this.dtNomeacao = dtNomeacao;
	}

	public void setTpSegmentoAtuacaoSiope(TpSegmentoAtuacaoSiopeType tpSegmentoAtuacaoSiope) {
		this.tpSegmentoAtuacaoSiope = tpSegmentoAtuacaoSiope;
	}

	/**
	 * numeroProcessoAdmissao and exercicioProcessoAdmissao are separate Integers; nothing here
	 * requires both to be set together.
	 */
	public void setNumeroProcessoAdmissao(Integer numeroProcessoAdmissao) {
		this.numeroProcessoAdmissao = numeroProcessoAdmissao;
	}

	public void setExercicioProcessoAdmissao(Integer exercicioProcessoAdmissao) {
		this.exercicioProcessoAdmissao = exercicioProcessoAdmissao;
	}

	public void setDataIngressoServicoPublico(Date dataIngressoServicoPublico) {
		this.dataIngressoServicoPublico = dataIngressoServicoPublico;
	}

	public void setDataProvavelAposentadoria(Date dataProvavelAposentadoria) {
		this.dataProvavelAposentadoria = dataProvavelAposentadoria;
	}

	public void setCategoriaProfissionalSiope(TpCategoriaProfissionalSiopeType categoriaProfissionalSiope) {
		this.categoriaProfissionalSiope = categoriaProfissionalSiope;
	}

	/**
	 * Each education flag is set on its own, and nothing here limits how many are true at once.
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

	public void setAnotacao(String anotacao) {
		this.anotacao = anotacao;
	}

	public void setPrimeiraBaseCalculoMensal(BigDecimal primeiraBaseCalculoMensal) {
		this.primeiraBaseCalculoMensal = primeiraBaseCalculoMensal;
	}

	public void setDataInicioAbonoPermanencia(Date dataInicioAbonoPermanencia) {
		this.dataInicioAbonoPermanencia = dataInicioAbonoPermanencia;
	}

	public void setTpMagisterio(TpMagisterioType tpMagisterio) {
		this.tpMagisterio = tpMagisterio;
	}

	public void setDsOcupacao(String dsOcupacao) {
		this.dsOcupacao = dsOcupacao;
	}

	public void setNrOcupacao(String nrOcupacao) {
		this.nrOcupacao = nrOcupacao;
	}

	/**
	 * Setting idNivelSalarial does not touch nrNivelSalarial, valorNivelSalarial or the salary
	 * table text. Each must be set separately if they should agree.
	 */
	public void setIdNivelSalarial(Integer idNivelSalarial) {
		this.idNivelSalarial = idNivelSalarial;
	}

	public void setNrNivelSalarial(String nrNivelSalarial) {
		this.nrNivelSalarial = nrNivelSalarial;
	}

	public void setIdCargaHoraria(Integer idCargaHoraria) {
		this.idCargaHoraria = idCargaHoraria;
	}

	public void setDescricaoCargaHoraria(String descricaoCargaHoraria) {
		this.descricaoCargaHoraria = descricaoCargaHoraria;
	}

	/**
	 * Likewise, idSrhCargo, nrCargo, nmCargo and cboCargo are independent. Changing the id leaves
	 * the cboCargo used by getShowDivTpIndicativoPemuneracaoEfetivo as it was.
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

	public void setIdEscalaTrabalho(Integer idEscalaTrabalho) {
		this.idEscalaTrabalho = idEscalaTrabalho;
	}

	public void setNrEdital(String nrEdital) {
		this.nrEdital = nrEdital;
	}

	public void setTpEsocialRegimeTrabalhista(TpEsocialRegimeTrabalhistaType tpEsocialRegimeTrabalhista) {
		this.tpEsocialRegimeTrabalhista = tpEsocialRegimeTrabalhista;
	}

	public void setTpEsocialContratoTrabalho(TpEsocialContratoTrabalhoType tpEsocialContratoTrabalho) {
		this.tpEsocialContratoTrabalho = tpEsocialContratoTrabalho;
	}

	/**
	 * The eSocial enum setters accept null, which clears a choice.
	 */
	public void setTpEsocialRegimeJornada(TpEsocialRegimeJornadaType tpEsocialRegimeJornada) {
		this.tpEsocialRegimeJornada = tpEsocialRegimeJornada;
	}

	public void setDtOpcaoFGTS(Date dtOpcaoFGTS) {
		this.dtOpcaoFGTS = dtOpcaoFGTS;
	}

	/**
	 * The eSocial category id and codCategoriaTrabalhador are set separately, and only the code
	 * string feeds the boolean test below.
	 */
	public void setIdEsocialCategoriaTrabalhadorTabela1(Integer idEsocialCategoriaTrabalhadorTabela1) {
		this.idEsocialCategoriaTrabalhadorTabela1 = idEsocialCategoriaTrabalhadorTabela1;
	}

	public void setCodCategoriaTrabalhador(String codCategoriaTrabalhador) {
		this.codCategoriaTrabalhador = codCategoriaTrabalhador;
	}

	public void setIdNivelSalarialComissaoFuncaoGratificada(Integer idNivelSalarialComissaoFuncaoGratificada) {
		this.idNivelSalarialComissaoFuncaoGratificada = idNivelSalarialComissaoFuncaoGratificada;
	}

	public void setNrNivelSalarialComissaoFuncaoGratificada(String nrNivelSalarialComissaoFuncaoGratificada) {
		this.nrNivelSalarialComissaoFuncaoGratificada = nrNivelSalarialComissaoFuncaoGratificada;
	}

	public void setCboCargo(String cboCargo) {
		this.cboCargo = cboCargo;
	}

	/**
	 * True only when all three hold: the inherited getPossuiVinculOutraEntidade is Boolean.TRUE
	 * (null or FALSE give false), codCategoriaTrabalhador equals "304" exactly, and cboCargo
	 * equals one of "1111-20", "1112-50" or "1112-55". The constants are on the left, so null
	 * fields give false instead of a NullPointerException. For example, TRUE, "304" and "1112-50"
	 * give true, but the same values with cbo "111250" give false.
	 */
	public boolean getShowDivTpIndicativoPemuneracaoEfetivo() {
		return Boolean.TRUE.equals(getPossuiVinculOutraEntidade()) && "304".equals(codCategoriaTrabalhador)
				&& ("1111-20".equals(cboCargo) || "1112-50".equals(cboCargo) || "1112-55".equals(cboCargo));
	}

	public void setIdOcupacao(Integer idOcupacao) {
		this.idOcupacao = idOcupacao;
	}

	/**
	 * Salary table name and number are plain text, independent of idNivelSalarial.
	 */
	public void setNmTabelaNivelSalarial(String nmTabelaNivelSalarial) {
		this.nmTabelaNivelSalarial = nmTabelaNivelSalarial;
	}

	public void setNrTabelaNivelSalarial(String nrTabelaNivelSalarial) {
		this.nrTabelaNivelSalarial = nrTabelaNivelSalarial;
	}

	public void setIdGrupoAvaliacao(Integer idGrupoAvaliacao) {
		this.idGrupoAvaliacao = idGrupoAvaliacao;
	}

	public void setIdEdital(Integer idEdital) {
		this.idEdital = idEdital;
	}

	/**
	 * The commission/function-bonus group mirrors the regular salary-level fields with an id, a
	 * number and a table name and number. Its value, however, is held as text.
	 */
	public void setNmTabelaNivelSalarialComissaoFuncaoGratificada(String nmTabelaNivelSalarialComissaoFuncaoGratificada) {
		this.nmTabelaNivelSalarialComissaoFuncaoGratificada = nmTabelaNivelSalarialComissaoFuncaoGratificada;
	}

	public void setNrTabelaNivelSalarialComissaoFuncaoGratificada(String nrTabelaNivelSalarialComissaoFuncaoGratificada) {
		this.nrTabelaNivelSalarialComissaoFuncaoGratificada = nrTabelaNivelSalarialComissaoFuncaoGratificada;
	}

	/**
	 * The value is stored unparsed, keeping whatever number format the caller used.
	 */
	public void setValorNivelSalarialComissaoFuncaoGratificada(String valorNivelSalarialComissaoFuncaoGratificada) {
		this.valorNivelSalarialComissaoFuncaoGratificada = valorNivelSalarialComissaoFuncaoGratificada;
	}
}
