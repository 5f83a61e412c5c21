package es.solbetra.model;

import es.solbetra.model.pessoa.publica.SrhPessoaPublicaVerbaModel;
import es.solbetra.types.TpCalculoType;
import es.solbetra.types.TpFormatoReferenciaType;
import es.solbetra.types.TpGrupoVerbaRescisaoType;
import es.solbetra.types.TpVerbaType;
import es.solbetra.types.tipocodigo.TpCodigoDirfType;
import es.solbetra.types.tipocodigo.TpCodigoQualificacaoType;
import es.solbetra.types.tipocodigo.TpCodigoSistemaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoBasePrevidenciaType;
import es.solbetra.types.tipocodigo.TpCodigoTipoPatronalPrevidenciaType;
import java.util.List;

public class SrhVerbaModel {
	private String dsVerbaFormula;
	private TpCodigoSistemaType tipoLancamento;
	private TpCalculoType tpCalculo;
	private TpGrupoVerbaRescisaoType tpGrupoVerbaRescisao;
	private Integer nrVerba;
	private boolean baseCalculo;
	private boolean patronal;
	private String nmVerba;
	private TpCodigoQualificacaoType tipoQualificacao;
	private Integer idVerba;
	private boolean vantagem;
	private List<SrhAgrupadorVerbaModel> agrupadorVerbaCollection;
	private boolean desconto;
	private Boolean isVantagem;
	private boolean verbaContabilRRA;
	private TpVerbaType tpVerba;
	private TpCodigoTipoPatronalPrevidenciaType tipoPatronalPrevidencia;
	private TpCodigoTipoBasePrevidenciaType tipoBasePrevidencia;
	private TpFormatoReferenciaType tpFormatoReferencia;
	private TpCodigoDirfType codigoDirf;
	private String codigoSiap;
	private List<SrhPessoaPublicaVerbaModel> pessoasPublicas;

	public String getDsVerbaFormula() {
		return dsVerbaFormula;
	}

	public TpCodigoSistemaType getTipoLancamento() {
		return tipoLancamento;
	}

	public TpCalculoType getTpCalculo() {
		return tpCalculo;
	}

	public TpGrupoVerbaRescisaoType getTpGrupoVerbaRescisao() {
		return tpGrupoVerbaRescisao;
	}

	public Integer getNrVerba() {
		return nrVerba;
	}

	public boolean isBaseCalculo() {
		return baseCalculo;
	}

	public boolean isPatronal() {
		return patronal;
	}

	public String getNmVerba() {
		return nmVerba;
	}

	public TpCodigoQualificacaoType getTipoQualificacao() {
		return tipoQualificacao;
	}

	public boolean ehTipoCalculoFerias() {
		throw new UnsupportedOperationException("GAP");
	}

	public void setDsVerbaFormula(String dsVerbaFormula) {
		this.dsVerbaFormula = dsVerbaFormula;
	}

	public Integer getIdVerba() {
		return idVerba;
	}

	public void setIdVerba(Integer idVerba) {
		this.idVerba = idVerba;
	}

	public boolean temAgrupador(int numero) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isVantagem() {
		return vantagem;
	}

	public List<SrhAgrupadorVerbaModel> getAgrupadorVerbaCollection() {
		return agrupadorVerbaCollection;
	}

	public boolean isDesconto() {
		return desconto;
	}

	public boolean ehPorPessoaFisica() {
		throw new UnsupportedOperationException("GAP");
	}

	public Boolean getIsVantagem() {
		return isVantagem;
	}

	public boolean ehEmpenho() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehRetencao() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehRealizavel() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isVerbaContabilRRA() {
		return verbaContabilRRA;
	}

	public TpVerbaType getTpVerba() {
		return tpVerba;
	}

	public TpCodigoTipoPatronalPrevidenciaType getTipoPatronalPrevidencia() {
		return tipoPatronalPrevidencia;
	}

	public TpCodigoTipoBasePrevidenciaType getTipoBasePrevidencia() {
		return tipoBasePrevidencia;
	}

	public TpFormatoReferenciaType getTpFormatoReferencia() {
		return tpFormatoReferencia;
	}

	public TpCodigoDirfType getCodigoDirf() {
		return codigoDirf;
	}

	public String getCodigoSiap() {
		return codigoSiap;
	}

	public List<SrhPessoaPublicaVerbaModel> getPessoasPublicas() {
		return pessoasPublicas;
	}

	public boolean ehTipoCalculoRescisao() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehTipoCalculoRescisaoComplementar() {
		throw new UnsupportedOperationException("GAP");
	}
}
