package br.gov.esocial;

import es.brucutu.utils.ValidaDocumento;

import java.io.StringWriter;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/**
 * Stand-in for the government's eSocial web service (reception and processing of an employer's
 * events), which can't be reached from here. It takes one event as the program hands it over, the
 * JSON whose groups and fields carry the names of the eSocial layout (evtRemun, ideEvento,
 * perApur, cpfTrab…), checks what the service checks before it accepts an event — a well-formed
 * document of one of the layout's events, the employer identified by a valid inscription, the
 * period of apuração written as the layout asks, the worker identified by a valid CPF, the
 * closing's answers S/N — and answers with the retornoEvento XML: the receipt (nrRecibo and the
 * hash of the event) for an event it accepts, the occurrences (tipo 1 = erro, código, descrição,
 * localização) for one it refuses. The occurrence codes are this stand-in's own numbering; the
 * receipt number comes from the hash, so the same event sent again gets the same receipt.
 */
public class ServicoEnviarLoteEventos {

	private static final Map<String, String> GRUPO_POR_EVENTO = Map.of("S-1298", "evtReabreEvPer", "S-1299", "evtFechaEvPer");
	private static final List<String> GRUPOS_SEM_PERIODO = List.of("evtDeslig", "evtTSVTermino");
	private static final List<String> GRUPOS_SEM_TRABALHADOR = List.of("evtReabreEvPer", "evtFechaEvPer");

	/** What the service answered for one event. */
	public static class RetornoEvento {
		private final boolean aceito;
		private final String xml;

		private RetornoEvento(boolean aceito, String xml) {
			this.aceito = aceito;
			this.xml = xml;
		}

		public boolean isAceito() {
			return aceito;
		}

		public String getXml() {
			return xml;
		}
	}

	public RetornoEvento enviarEvento(String evento) {
		List<String[]> ocorrencias = new ArrayList<String[]>();
		JsonObject carga;
		try {
			JsonElement lido = JsonParser.parseString(evento == null ? "" : evento);
			carga = lido.isJsonObject() ? lido.getAsJsonObject() : null;
		} catch (JsonParseException e) {
			carga = null;
		}
		String nrInsc = null;
		if (carga == null) {
			ocorrencias.add(new String[] { "101", "O evento não é um documento bem formado.", "/eSocial" });
		} else {
			nrInsc = texto(carga, "nrInscEmpregador");
			validar(carga, nrInsc, ocorrencias);
		}
		return montarRetorno(evento, nrInsc, ocorrencias);
	}

	private void validar(JsonObject carga, String nrInsc, List<String[]> ocorrencias) {
		String nomeGrupo = null;
		JsonObject grupo = null;
		if (carga.has("evento")) {
			nomeGrupo = GRUPO_POR_EVENTO.get(texto(carga, "evento"));
			grupo = carga;
		} else {
			for (Map.Entry<String, JsonElement> campo : carga.entrySet()) {
				if (campo.getKey().startsWith("evt") && campo.getValue().isJsonObject()) {
					nomeGrupo = campo.getKey();
					grupo = campo.getValue().getAsJsonObject();
				}
			}
		}
		if (nomeGrupo == null) {
			ocorrencias.add(new String[] { "102", "O evento não é um dos eventos previstos no leiaute do eSocial.", "/eSocial" });
			return;
		}
		String caminho = "/eSocial/" + nomeGrupo;

		if (nrInsc == null || nrInsc.isBlank()) {
			ocorrencias.add(new String[] { "103", "O número de inscrição do empregador não foi informado.", caminho + "/ideEmpregador/nrInsc" });
		} else if (!nrInsc.matches("\\d{8}") && !ValidaDocumento.ehCnpjValido(nrInsc)) {
			ocorrencias.add(new String[] { "104", "O número de inscrição do empregador (" + nrInsc + ") não é um CNPJ válido.", caminho + "/ideEmpregador/nrInsc" });
		}

		if (!GRUPOS_SEM_PERIODO.contains(nomeGrupo)) {
			JsonObject ideEvento = grupo.has("ideEvento") && grupo.get("ideEvento").isJsonObject() ? grupo.getAsJsonObject("ideEvento") : new JsonObject();
			String perApur = texto(ideEvento, "perApur");
			boolean anual = "ANUAL".equals(texto(ideEvento, "indApuracao"));
			if (perApur == null || perApur.isBlank()) {
				ocorrencias.add(new String[] { "105", "O período de apuração não foi informado.", caminho + "/ideEvento/perApur" });
			} else if (!perApur.matches(anual ? "\\d{4}" : "\\d{4}-(0[1-9]|1[0-2])")) {
				ocorrencias.add(new String[] { "106", "O período de apuração (" + perApur + ") deve estar no formato " + (anual ? "AAAA" : "AAAA-MM") + ".",
						caminho + "/ideEvento/perApur" });
			}
		}

		if (!GRUPOS_SEM_TRABALHADOR.contains(nomeGrupo)) {
			String[] cpf = buscarCpf(grupo, caminho);
			if (cpf == null) {
				ocorrencias.add(new String[] { "107", "O CPF do trabalhador não foi informado.", caminho + "/ideTrabalhador/cpfTrab" });
			} else if (!ValidaDocumento.ehCpfValido(cpf[0])) {
				ocorrencias.add(new String[] { "108", "O CPF do trabalhador (" + cpf[0] + ") não é válido.", cpf[1] });
			}
		}

		if ("evtFechaEvPer".equals(nomeGrupo)) {
			for (String informacao : new String[] { "evtRemun", "evtPgtos" }) {
				if (!"S".equals(texto(carga, informacao)) && !"N".equals(texto(carga, informacao))) {
					ocorrencias.add(new String[] { "109", "O campo " + informacao + " deve ser S ou N.", caminho + "/infoFech/" + informacao });
				}
			}
		}
	}

	/** The worker's CPF (cpfTrab or cpfBenef) in the group or one of its groups, and where it is. */
	private String[] buscarCpf(JsonObject grupo, String caminho) {
		for (String nome : new String[] { "cpfTrab", "cpfBenef" }) {
			if (texto(grupo, nome) != null) {
				return new String[] { texto(grupo, nome), caminho + "/" + nome };
			}
			for (Map.Entry<String, JsonElement> campo : grupo.entrySet()) {
				if (campo.getValue().isJsonObject() && texto(campo.getValue().getAsJsonObject(), nome) != null) {
					return new String[] { texto(campo.getValue().getAsJsonObject(), nome), caminho + "/" + campo.getKey() + "/" + nome };
				}
			}
		}
		return null;
	}

	private static String texto(JsonObject objeto, String nome) {
		JsonElement valor = objeto.get(nome);
		return valor != null && valor.isJsonPrimitive() ? valor.getAsString() : null;
	}

	private RetornoEvento montarRetorno(String evento, String nrInsc, List<String[]> ocorrencias) {
		try {
			Document xml = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element retornoEvento = filho(xml, xml.appendChild(xml.createElement("eSocial")), "retornoEvento", null);
			if (nrInsc != null) {
				Element ideEmpregador = filho(xml, retornoEvento, "ideEmpregador", null);
				// tpInsc is always 1 in this stub, whatever was sent. The real eSocial answer
				// carries the employer's own inscription type.
				filho(xml, ideEmpregador, "tpInsc", "1");
				filho(xml, ideEmpregador, "nrInsc", nrInsc);
			}
			Element processamento = filho(xml, retornoEvento, "processamento", null);
			filho(xml, processamento, "cdResposta", ocorrencias.isEmpty() ? "201" : "401");
			filho(xml, processamento, "descResposta", ocorrencias.isEmpty() ? "Sucesso." : "Evento recusado: verifique as ocorrências.");
			filho(xml, processamento, "dhProcessamento", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).format(DateTimeFormatter.ISO_LOCAL_DATE_TIME));
			if (ocorrencias.isEmpty()) {
				byte[] hash = MessageDigest.getInstance("SHA-256").digest(evento.getBytes(StandardCharsets.UTF_8));
				Element recibo = filho(xml, retornoEvento, "recibo", null);
				String numero = new BigInteger(1, hash).mod(BigInteger.TEN.pow(19)).toString();
				filho(xml, recibo, "nrRecibo", "1.1." + "0".repeat(19 - numero.length()) + numero);
				filho(xml, recibo, "hash", Base64.getEncoder().encodeToString(hash));
			} else {
				Element lista = filho(xml, processamento, "ocorrencias", null);
				for (String[] ocorrencia : ocorrencias) {
					Element elemento = filho(xml, lista, "ocorrencia", null);
					filho(xml, elemento, "tipo", "1");
					filho(xml, elemento, "codigo", ocorrencia[0]);
					filho(xml, elemento, "descricao", ocorrencia[1]);
					filho(xml, elemento, "localizacao", ocorrencia[2]);
				}
			}
			Transformer transformador = TransformerFactory.newInstance().newTransformer();
			transformador.setOutputProperty(OutputKeys.OMIT_XML_DECLARATION, "yes");
			transformador.setOutputProperty(OutputKeys.INDENT, "yes");
			transformador.setOutputProperty("{http://xml.apache.org/xslt}indent-amount", "2");
			StringWriter saida = new StringWriter();
			transformador.transform(new DOMSource(xml), new StreamResult(saida));
			return new RetornoEvento(ocorrencias.isEmpty(), "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n" + saida);
		} catch (ParserConfigurationException | TransformerException | NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		}
	}

	private static Element filho(Document xml, org.w3c.dom.Node pai, String nome, String valor) {
		Element elemento = xml.createElement(nome);
		if (valor != null) {
			elemento.setTextContent(valor);
		}
		pai.appendChild(elemento);
		return elemento;
	}
}
