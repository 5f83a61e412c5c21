package es.solbetra.model.pessoa.publica.aposentado;

import es.solbetra.model.SrhTipoAposentadoriaModel;
import es.solbetra.model.lancamento.SrhTerminoAposentadoriaModel;
import es.solbetra.model.pessoa.SrhPessoaJuridicaModel;
import es.solbetra.model.pessoa.publica.SrhPessoaPublicaModel;
import java.util.Date;
import java.util.List;

public class SrhAposentadoModel extends SrhPessoaPublicaModel {
	private List<SrhAposentadoriaHistorioValorModel> valores;
	private Object dataInicioMolestiaGrave;
	private Date dataFimMolestiaGrave;
	private SrhTerminoAposentadoriaModel ultimoTerminoAposentadoria;
	private SrhTipoAposentadoriaModel tipoAposentadoria;
	private Object tipoPopulacaoCoberta;
	private Object tipoBeneficiario;
	private Object situacaoBeneficio;
	private Object tipoBeneficio;
	private String descricaoTipoBeneficiario;
	private Object indicadorDeterminacaoJudicial;
	private Object suspenderBeneficio;
	private String descricaoCargo;
	private Date dtInicio;
	private String codigoCargo;
	private String descricaoNivelSalarial;
	private boolean possuiTerminoAposentadoria;
	private Integer codEntidadeTce;
	private Integer numeroProcessoAdmissao;
	private Integer exercicioProcessoAdmissao;
	private SrhPessoaJuridicaModel pessoaJuridicaOrigem;
	private Boolean paridade;
	private Object servidorDataIngressoEntidade;
	private Object percentualBeneficio;
	private Object valor;
	private Object valorMensalCompensacaoPrevid;
	private Object tpBeneficioAposentadoria;
	private Object matriculaServidorOriginador;
	private Object matriculaServidorOriginadorEquiplano;
	private Object motivoSuspensaoBeneficio;
	private Object descricaoMotivoSuspensao;

	public List<SrhAposentadoriaHistorioValorModel> getValores() {
		return valores;
	}

	public Object getDataInicioMolestiaGrave() {
		return dataInicioMolestiaGrave;
	}

	public Date getDataFimMolestiaGrave() {
		return dataFimMolestiaGrave;
	}

	public SrhTerminoAposentadoriaModel getUltimoTerminoAposentadoria() {
		return ultimoTerminoAposentadoria;
	}

	public SrhTipoAposentadoriaModel getTipoAposentadoria() {
		return tipoAposentadoria;
	}

	public Object getTipoPopulacaoCoberta() {
		return tipoPopulacaoCoberta;
	}

	public Object getTipoBeneficiario() {
		return tipoBeneficiario;
	}

	public Object getSituacaoBeneficio() {
		return situacaoBeneficio;
	}

	public Object getTipoBeneficio() {
		return tipoBeneficio;
	}

	public String getDescricaoTipoBeneficiario() {
		return descricaoTipoBeneficiario;
	}

	public Object getIndicadorDeterminacaoJudicial() {
		return indicadorDeterminacaoJudicial;
	}

	public void setPessoaJuridicaOrigem(SrhPessoaJuridicaModel pessoaJuridicaOrigem) {
		this.pessoaJuridicaOrigem = pessoaJuridicaOrigem;
	}

	public void setParidade(Boolean paridade) {
		this.paridade = paridade;
	}

	public void setTipoAposentadoria(SrhTipoAposentadoriaModel tipoAposentadoria) {
		this.tipoAposentadoria = tipoAposentadoria;
	}

	public Object getSuspenderBeneficio() {
		return suspenderBeneficio;
	}

	public String getDescricaoCargo() {
		return descricaoCargo;
	}

	public Date getDtInicio() {
		return dtInicio;
	}

	public String getCodigoCargo() {
		return codigoCargo;
	}

	public String getDescricaoNivelSalarial() {
		return descricaoNivelSalarial;
	}

	public boolean isPossuiTerminoAposentadoria() {
		return possuiTerminoAposentadoria;
	}

	public void setCodEntidadeTce(Integer codEntidadeTce) {
		this.codEntidadeTce = codEntidadeTce;
	}

	public void setDataInicioMolestiaGrave(Object dataInicioMolestiaGrave) {
		this.dataInicioMolestiaGrave = dataInicioMolestiaGrave;
	}

	public void setDataFimMolestiaGrave(Date dataFimMolestiaGrave) {
		this.dataFimMolestiaGrave = dataFimMolestiaGrave;
	}

	public void setCodigoCargo(String codigoCargo) {
		this.codigoCargo = codigoCargo;
	}

	public void setDescricaoCargo(String descricaoCargo) {
		this.descricaoCargo = descricaoCargo;
	}

	public void setDescricaoNivelSalarial(String descricaoNivelSalarial) {
		this.descricaoNivelSalarial = descricaoNivelSalarial;
	}

	public void setServidorDataIngressoEntidade(Object servidorDataIngressoEntidade) {
		this.servidorDataIngressoEntidade = servidorDataIngressoEntidade;
	}

	public void setDtInicio(Date dtInicio) {
		this.dtInicio = dtInicio;
	}

	public void setPercentualBeneficio(Object percentualBeneficio) {
		this.percentualBeneficio = percentualBeneficio;
	}

	public void setValor(Object valor) {
		this.valor = valor;
	}

	public void setNumeroProcessoAdmissao(Integer numeroProcessoAdmissao) {
		this.numeroProcessoAdmissao = numeroProcessoAdmissao;
	}

	public void setExercicioProcessoAdmissao(Integer exercicioProcessoAdmissao) {
		this.exercicioProcessoAdmissao = exercicioProcessoAdmissao;
	}

	public void setValorMensalCompensacaoPrevid(Object valorMensalCompensacaoPrevid) {
		this.valorMensalCompensacaoPrevid = valorMensalCompensacaoPrevid;
	}

	public void setTipoPopulacaoCoberta(Object tipoPopulacaoCoberta) {
		this.tipoPopulacaoCoberta = tipoPopulacaoCoberta;
	}

	public void setTipoBeneficiario(Object tipoBeneficiario) {
		this.tipoBeneficiario = tipoBeneficiario;
	}

	public void setTpBeneficioAposentadoria(Object tpBeneficioAposentadoria) {
		this.tpBeneficioAposentadoria = tpBeneficioAposentadoria;
	}

	public void setSituacaoBeneficio(Object situacaoBeneficio) {
		this.situacaoBeneficio = situacaoBeneficio;
	}

	public void setTipoBeneficio(Object tipoBeneficio) {
		this.tipoBeneficio = tipoBeneficio;
	}

	public void setDescricaoTipoBeneficiario(String descricaoTipoBeneficiario) {
		this.descricaoTipoBeneficiario = descricaoTipoBeneficiario;
	}

	public void setIndicadorDeterminacaoJudicial(Object indicadorDeterminacaoJudicial) {
		this.indicadorDeterminacaoJudicial = indicadorDeterminacaoJudicial;
	}

	public void setMatriculaServidorOriginador(Object matriculaServidorOriginador) {
		this.matriculaServidorOriginador = matriculaServidorOriginador;
	}

	public void setMatriculaServidorOriginadorEquiplano(Object matriculaServidorOriginadorEquiplano) {
		this.matriculaServidorOriginadorEquiplano = matriculaServidorOriginadorEquiplano;
	}

	public void setSuspenderBeneficio(Object suspenderBeneficio) {
		this.suspenderBeneficio = suspenderBeneficio;
	}

	public void setMotivoSuspensaoBeneficio(Object motivoSuspensaoBeneficio) {
		this.motivoSuspensaoBeneficio = motivoSuspensaoBeneficio;
	}

	public void setDescricaoMotivoSuspensao(Object descricaoMotivoSuspensao) {
		this.descricaoMotivoSuspensao = descricaoMotivoSuspensao;
	}

	public Integer getCodEntidadeTce() {
		return codEntidadeTce;
	}

	public Integer getNumeroProcessoAdmissao() {
		return numeroProcessoAdmissao;
	}

	public Integer getExercicioProcessoAdmissao() {
		return exercicioProcessoAdmissao;
	}
}
