package es.solbetra.model;

import es.brucutu.model.Competencia;
import es.brucutu.model.Periodo;
import es.model.sgpm.model.EntidadeModel;
import java.time.LocalDateTime;
import java.util.Date;
import javax.validation.constraints.NotNull;

public class SrhCompetenciaModel {
	private Date primeiroDiaDaProximaCompetencia;
	private Date primeiroDia;
	private Date ultimoDia;
	private int diasCompetencia;
	private Integer nrMesCompetencia;
	private Integer nrAnoCompetencia;
	private SrhCompetenciaModel competenciaAnterior;
	private Date primeiroDiaDoAnoComZeroHoras;
	private Date ultimoDiaDoAnoHora23e59;
	private EntidadeModel entidade;
	private Integer idCompetencia;
	private Integer competenciaComoUnicoInt;
	private SrhCompetenciaModel proximaCompetencia;
	private LocalDateTime primeiroDiaLocalDateTime;
	private LocalDateTime ultimoDiaLocalDateTime;
	private String descricao;
	private String descricaoMesCurtoBarraAnoDaCompetenciaPorExtenso;
	private String mesDaCompetenciaPorExtensoBarraAno;
	private String descricaoMesCurtoBarraAnoDaCompetenciaCurtoPorExtenso;
	private String mesDaCompetenciaPorExtenso;
	private Integer mes;

	public Date getPrimeiroDiaDaProximaCompetencia() {
		return primeiroDiaDaProximaCompetencia;
	}

	public Date getPrimeiroDia() {
		return primeiroDia;
	}

	public Date getUltimoDia() {
		return ultimoDia;
	}

	public int getDiasCompetencia() {
		return diasCompetencia;
	}

	public boolean isDataNaCompetencia(@NotNull Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public int getDiasAteDataBase(@NotNull Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getNrMesCompetencia() {
		return nrMesCompetencia;
	}

	public Integer getNrAnoCompetencia() {
		return nrAnoCompetencia;
	}

	public Competencia paraCompetencia() {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCompetenciaModel getCompetenciaAnterior() {
		return competenciaAnterior;
	}

	public Date getPrimeiroDiaDoAnoComZeroHoras() {
		return primeiroDiaDoAnoComZeroHoras;
	}

	public Date getUltimoDiaDoAnoHora23e59() {
		return ultimoDiaDoAnoHora23e59;
	}

	public Periodo paraPeriodo() {
		throw new UnsupportedOperationException("GAP");
	}

	public EntidadeModel getEntidade() {
		return entidade;
	}

	public Integer getIdCompetencia() {
		return idCompetencia;
	}

	public Integer getCompetenciaComoUnicoInt() {
		return competenciaComoUnicoInt;
	}

	public void setIdCompetencia(Integer idCompetencia) {
		this.idCompetencia = idCompetencia;
	}

	public SrhCompetenciaModel getProximaCompetencia() {
		return proximaCompetencia;
	}

	public LocalDateTime getPrimeiroDiaLocalDateTime() {
		return primeiroDiaLocalDateTime;
	}

	public LocalDateTime getUltimoDiaLocalDateTime() {
		return ultimoDiaLocalDateTime;
	}

	public boolean ehMaiorOuIgualA(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehMaiorOuIgualA(Date data) {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescricao() {
		return descricao;
	}

	public boolean isDataEstaDentroDaCompetencia(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public String getDescricaoMesCurtoBarraAnoDaCompetenciaPorExtenso() {
		return descricaoMesCurtoBarraAnoDaCompetenciaPorExtenso;
	}

	public String getMesDaCompetenciaPorExtensoBarraAno() {
		return mesDaCompetenciaPorExtensoBarraAno;
	}

	public String getDescricaoMesCurtoBarraAnoDaCompetenciaCurtoPorExtenso() {
		return descricaoMesCurtoBarraAnoDaCompetenciaCurtoPorExtenso;
	}

	public String getMesDaCompetenciaPorExtenso() {
		return mesDaCompetenciaPorExtenso;
	}

	public SrhCompetenciaModel(Date date) {
		throw new UnsupportedOperationException("GAP");
	}

	public SrhCompetenciaModel(Integer numero1, Integer numero2) {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean isEquals(SrhCompetenciaModel srhCompetenciaModel) {
		throw new UnsupportedOperationException("GAP");
	}

	public Integer getMes() {
		return mes;
	}

	public Integer getAno() {
		throw new UnsupportedOperationException("GAP");
	}

	public boolean ehCompetenciaValida() {
		throw new UnsupportedOperationException("GAP");
	}
}
