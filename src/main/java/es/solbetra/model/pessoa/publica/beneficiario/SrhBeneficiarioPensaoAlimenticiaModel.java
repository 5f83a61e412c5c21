package es.solbetra.model.pessoa.publica.beneficiario;

import es.model.sgpm.model.AgenciaModel;
import es.model.sgpm.model.EntidadeModel;
import es.solbetra.model.SrhCompetenciaModel;
import es.solbetra.model.SrhFormBenefPensaoAlimentModel;
import es.solbetra.model.pessoa.SrhPessoaFisicaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpGrauParentescoDirfType;
import es.solbetra.types.TpLimitePagPensaoAlimenticiaType;
import java.util.List;

public class SrhBeneficiarioPensaoAlimenticiaModel {
	private SrhPessoaFisicaModel pessoa;
	private TpGrauParentescoDirfType tpGrauParentesco;
	private SrhCompetenciaModel competenciaInicio;
	private TpLimitePagPensaoAlimenticiaType tpLimitePag;
	private SrhCompetenciaModel competenciaLimitePag;
	private Integer idadeLimite;
	private List<SrhFormBenefPensaoAlimentModel> formulas;
	private Integer idBenefPensaoAlimenticia;
	private SrhPessoaFisicaModel responsavel;
	private SrhPessoaFisicaModel credor;
	private AgenciaModel agencia;
	private Object nrContaBancaria;
	private String nrContaBancariaDigito;
	private EntidadeModel entidade;
	private Object tpFormaPagamento;
	private Object tipoEntidade;

	public String getFormula(TpCalculoType tpCalculoType) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhPessoaFisicaModel getPessoa() {
		return pessoa;
	}

	public boolean ehCadastroDaEntidade(Integer numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public TpGrauParentescoDirfType getTpGrauParentesco() {
		return tpGrauParentesco;
	}

	public SrhCompetenciaModel getCompetenciaInicio() {
		return competenciaInicio;
	}

	public TpLimitePagPensaoAlimenticiaType getTpLimitePag() {
		return tpLimitePag;
	}

	public SrhCompetenciaModel getCompetenciaLimitePag() {
		return competenciaLimitePag;
	}

	public Integer getIdadeLimite() {
		return idadeLimite;
	}

	public List<SrhFormBenefPensaoAlimentModel> getFormulas() {
		return formulas;
	}

	public Integer getIdBenefPensaoAlimenticia() {
		return idBenefPensaoAlimenticia;
	}

	public void setCompetenciaInicio(SrhCompetenciaModel competenciaInicio) {
		this.competenciaInicio = competenciaInicio;
	}

	public void setResponsavel(SrhPessoaFisicaModel responsavel) {
		this.responsavel = responsavel;
	}

	public void setPessoa(SrhPessoaFisicaModel pessoa) {
		this.pessoa = pessoa;
	}

	public void setCredor(SrhPessoaFisicaModel credor) {
		this.credor = credor;
	}

	public void setCompetenciaLimitePag(SrhCompetenciaModel competenciaLimitePag) {
		this.competenciaLimitePag = competenciaLimitePag;
	}

	public void setAgencia(AgenciaModel agencia) {
		this.agencia = agencia;
	}

	public void setNrContaBancaria(Object nrContaBancaria) {
		this.nrContaBancaria = nrContaBancaria;
	}

	public void setNrContaBancariaDigito(String nrContaBancariaDigito) {
		this.nrContaBancariaDigito = nrContaBancariaDigito;
	}

	public void setEntidade(EntidadeModel entidade) {
		this.entidade = entidade;
	}

	public SrhPessoaFisicaModel getResponsavel() {
		return responsavel;
	}

	public void setIdBenefPensaoAlimenticia(Integer idBenefPensaoAlimenticia) {
		this.idBenefPensaoAlimenticia = idBenefPensaoAlimenticia;
	}

	public void setTpLimitePag(TpLimitePagPensaoAlimenticiaType tpLimitePag) {
		this.tpLimitePag = tpLimitePag;
	}

	public void setIdadeLimite(Integer idadeLimite) {
		this.idadeLimite = idadeLimite;
	}

	public void setTpGrauParentesco(TpGrauParentescoDirfType tpGrauParentesco) {
		this.tpGrauParentesco = tpGrauParentesco;
	}

	public void setTpFormaPagamento(Object tpFormaPagamento) {
		this.tpFormaPagamento = tpFormaPagamento;
	}

	public void setTipoEntidade(Object tipoEntidade) {
		this.tipoEntidade = tipoEntidade;
	}
}
