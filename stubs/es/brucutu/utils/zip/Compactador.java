package es.brucutu.utils.zip;

import es.brucutu.model.Arquivo;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for outside code (es.brucutu.utils.zip): builds a zip in memory with java.util.zip;
 * files are added one by one and the zip's bytes are taken when it is closed.
 */
public class Compactador {

	private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
	private final ZipOutputStream zip = new ZipOutputStream(bytes, StandardCharsets.UTF_8);
	private final Set<String> nomes = new HashSet<>();

	/** Adds each valid file of the list under its own name; files without content are left out. */
	public void adicionarArquivos(List<Arquivo> arquivos) {
		for (Arquivo arquivo : arquivos) {
			if (arquivo != null && arquivo.estaValido()) {
				adicionarByteArray(arquivo.getNomeArquivo(), arquivo.getConteudoArquivo());
			}
		}
	}

	/** Adds the bytes as an entry of the name given (a repeated name gets " (2)", " (3)"… before its extension). */
	public void adicionarByteArray(String nome, byte[] conteudo) {
		try {
			zip.putNextEntry(new ZipEntry(nomeUnico(nome)));
			zip.write(conteudo == null ? new byte[0] : conteudo);
			zip.closeEntry();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private String nomeUnico(String nome) {
		String base = nome == null || nome.isEmpty() ? "arquivo" : nome;
		String candidato = base;
		int ponto = base.lastIndexOf('.');
		for (int i = 2; !nomes.add(candidato); i++) {
			candidato = ponto > 0 ? base.substring(0, ponto) + " (" + i + ")" + base.substring(ponto) : base + " (" + i + ")";
		}
		return candidato;
	}

	public byte[] fecharRetornandoZip() {
		try {
			zip.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		return bytes.toByteArray();
	}
}
