package es.solbetra.controlador.cadastro.pessoa.pessoaFisica.beneficiariopensaoalimenticia;

import es.brucutu.business.MesType;
import es.brucutu.front.mensagem.EsMensagens;
import es.solbetra.model.pessoa.publica.beneficiario.SrhBeneficiarioPensaoAlimenticiaModel;
import es.solbetra.types.TipoEntidadeBeneficiarioPensaoAlimenticiaType;
import es.solbetra.types.TpFormaPagamentoPessoaPublicaType;

import java.util.List;

public class BeneficiarioPensaoAlimenticiaFormulario {
	private Integer idBeneficiarioPensaoAlimenticia;
	private Integer codBanco;
	private Integer codResponsavel;
	private Object codBeneficiario;
	private Object tpLimitePagPensaoAlimenticia;
	private MesType mesInicio;
	private Integer anoInicio;
	private MesType mesFim;
	private Integer anoFim;
	private Object codCredor;
	private EsMensagens esMensagens;
	private TipoEntidadeBeneficiarioPensaoAlimenticiaType tipoEntidade;
	private Integer codEntidade;
	private TpFormaPagamentoPessoaPublicaType tpFormaPagamento;
	private Object tpGrauParentescoDirf;
	private Integer idadeLimite;
	private Integer codAgencia;
	private String nrContaBancaria;
	private Object nrContaBancariaDigito;
	private boolean readOnly;
	private List opcoesBancos;
	private boolean permiteAlterarTipoEntidade;
	private List opcoesEntidades;
	private BeneficiarioPensaoAlimenticiaFormulaListagem formulas;
	private List opcoesAgencia;

	public Integer getIdBeneficiarioPensaoAlimenticia() {
		return idBeneficiarioPensaoAlimenticia;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}

	public void setOpcoesBancos(List opcoesBancos) {
		this.opcoesBancos = opcoesBancos;
	}

	public Integer getCodBanco() {
		return codBanco;
	}

	public Integer getCodResponsavel() {
		return codResponsavel;
	}

	public void setPermiteAlterarTipoEntidade(boolean permiteAlterarTipoEntidade) {
		this.permiteAlterarTipoEntidade = permiteAlterarTipoEntidade;
	}

	public void setOpcoesEntidades(List opcoesEntidades) {
		this.opcoesEntidades = opcoesEntidades;
	}

	public Object getCodBeneficiario() {
		return codBeneficiario;
	}

	public Object getTpLimitePagPensaoAlimenticia() {
		return tpLimitePagPensaoAlimenticia;
	}

	public MesType getMesInicio() {
		return mesInicio;
	}

	public Integer getAnoInicio() {
		return anoInicio;
	}

	public MesType getMesFim() {
		return mesFim;
	}

	public Integer getAnoFim() {
		return anoFim;
	}

	public void setEsMensagens(EsMensagens esMensagens) {
		this.esMensagens = esMensagens;
	}

	public Object getCodCredor() {
		return codCredor;
	}

	public EsMensagens getEsMensagens() {
		return esMensagens;
	}

	public TipoEntidadeBeneficiarioPensaoAlimenticiaType getTipoEntidade() {
		return tipoEntidade;
	}

	public Integer getCodEntidade() {
		return codEntidade;
	}

	public TpFormaPagamentoPessoaPublicaType getTpFormaPagamento() {
		return tpFormaPagamento;
	}

	public Object getTpGrauParentescoDirf() {
		return tpGrauParentescoDirf;
	}

	public Integer getIdadeLimite() {
		return idadeLimite;
	}

	public Integer getCodAgencia() {
		return codAgencia;
	}

	public String getNrContaBancaria() {
		return nrContaBancaria;
	}

	public Object getNrContaBancariaDigito() {
		return nrContaBancariaDigito;
	}

	public BeneficiarioPensaoAlimenticiaFormulario() {
	}

	public BeneficiarioPensaoAlimenticiaFormulario(SrhBeneficiarioPensaoAlimenticiaModel srhBeneficiarioPensaoAlimenticiaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public void setFormulas(BeneficiarioPensaoAlimenticiaFormulaListagem formulas) {
		this.formulas = formulas;
	}

	public void setOpcoesAgencia(List opcoesAgencia) {
		this.opcoesAgencia = opcoesAgencia;
	}
}
