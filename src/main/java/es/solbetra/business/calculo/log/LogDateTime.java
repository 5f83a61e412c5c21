package es.solbetra.business.calculo.log;

import java.util.Date;

/**
 * Tempo de uma etapa (ou de uma matrícula/verba) do cálculo: início e fim.
 */
public class LogDateTime {

	private String descricao;
	private Date inicio;
	private Date fim;

	public LogDateTime(String descricao, Date inicio, Date fim) {
		this.descricao = descricao;
		this.inicio = inicio;
		this.fim = fim;
	}

	public String getDescricao() {
		return descricao;
	}

	public Date getInicio() {
		return inicio;
	}

	public Date getFim() {
		return fim;
	}

	/**
	 * Duração em milissegundos (zero sem uma das datas).
	 */
	public long getDuracaoEmMilissegundos() {
		if (inicio == null || fim == null) {
			return 0;
		}
		// Negative when fim comes before inicio; e.g. inicio 10:00:00.000 and fim 10:00:01.250
		// give 1250.
		return fim.getTime() - inicio.getTime();
	}
}
